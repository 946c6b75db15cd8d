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
) {
    /** The answer's text, as the Java callers read it. */
    val answer: String get() = resposta

    companion object {
        /**
         * Java's copy of [state] with a mask: a set bit i keeps field i of [state], a clear bit takes the value
         * passed for it.
         */
        @JvmStatic
        fun copy(
            state: AnswerState,
            pergunta: String?,
            resposta: String?,
            showRespostaFooter: Boolean,
            showLoadingResposta: Boolean,
            showMenuResposta: Boolean,
            isSaved: Boolean,
            idHistorico: String?,
            mask: Int
        ) = AnswerState(
            if (mask and 1 != 0) state.pergunta else pergunta!!,
            if (mask and 2 != 0) state.resposta else resposta!!,
            if (mask and 4 != 0) state.showRespostaFooter else showRespostaFooter,
            if (mask and 8 != 0) state.showLoadingResposta else showLoadingResposta,
            if (mask and 16 != 0) state.showMenuResposta else showMenuResposta,
            if (mask and 32 != 0) state.isSaved else isSaved,
            if (mask and 64 != 0) state.idHistorico else idHistorico!!,
            state.dialogVisible
        )

        /** The same copy under the name that the Java callers give it: the values in [copy]'s order, then the mask. */
        @JvmStatic
        fun `copy$default`(state: AnswerState, vararg values: Any?) = copy(
            state, values[0] as String?, values[1] as String?, values[2] as Boolean, values[3] as Boolean,
            values[4] as Boolean, values[5] as Boolean, values[6] as String?, values[7] as Int
        )
    }
}
