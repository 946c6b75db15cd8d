/*
 * Pairs a tab's title with its icon; equality compares both.
 */
package app.camera

import androidx.compose.ui.graphics.vector.ImageVector

data class TabItem(val title: String, val icon: ImageVector)
