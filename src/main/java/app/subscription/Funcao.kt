/*
 * Describes one action card: its label, icon, premium flag, temperature and camera flag.
 */
package app.subscription

import androidx.compose.ui.graphics.vector.ImageVector

data class Funcao(
    val descricao: String,
    val icone: ImageVector,
    val isPremium: Boolean,
    val temperature: Float,
    val openCamera: Boolean
)
