package app.ui.state

/**
 * Equality compares every field, so toggling one flag gives unequal state.
 */
data class AnswerState(
    val pergunta: String,
    val resposta: String,
    val showRespostaFooter: Boolean,
    val showLoadingResposta: Boolean,
    val showMenuResposta: Boolean,
    val isSaved: Boolean,
    val idHistorico: String,
    val dialogVisible: Boolean = false,
)
