package app.ui.state

/**
 * Equality covers every field, so a copy with any change is unequal.
 */
data class InputState(
    val input: String,
    val inputLabel: String,
    val hasPrompt: Boolean,
    val prompt: String,
    val promptType: UserType,
    val sugestao: String,
    val showSugestao: Boolean,
    val question: String,
    val showQuestionCard: Boolean,
)
