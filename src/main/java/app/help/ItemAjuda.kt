/*
 * Holds one help entry: its question, its answer, and flags that select the premium or restore
 * button.
 */
package app.help

data class ItemAjuda(
    val pergunta: String,
    val resposta: String,
    val isPremium: Boolean = false,
    val isRestore: Boolean = false
)
