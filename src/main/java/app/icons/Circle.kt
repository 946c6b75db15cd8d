/*
 * An id and a mutable centre, starting at the origin.
 */
package app.icons

import androidx.compose.ui.geometry.Offset

data class Circle(val id: Int, var center: Offset = Offset(0f, 0f))
