/*
 * A help entry's question and answer; both flags default to false.
 */
package app.help

data class HelpItem(
    val question: String,
    val answer: String,
    val isHighlighted: Boolean = false,
    val isSection: Boolean = false
)
