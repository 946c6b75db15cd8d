/*
 * Holds one offer's text and icon; OffersRowContent uses descricao as its item key.
 */
package app.paywall

import androidx.compose.ui.graphics.vector.ImageVector

data class Oferta(
    val descricao: String,
    val icone: ImageVector
)
