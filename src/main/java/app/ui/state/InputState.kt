/*
 * Holds the input screen's text, prompt, suggestion and question-card fields as one immutable
 * value, with static copies for Java callers. copy takes each of the nine fields either from the
 * old state or from the passed value, one mask bit per field in declaration order. copy$default
 * unpacks a vararg array in that same order and forwards it to copy.
 */
package app.ui.state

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
) {
    /**
     * For a clear bit, a String or UserType value must be non-null or the !! throws. Example: mask
     * 511 sets all nine bits and keeps every field.
     */
    companion object {
        /**
         * Java's copy of [state] with a mask, as copy or copy$default: a set bit i keeps field i of [state], a clear
         * bit takes the value passed for it.
         */
        @JvmStatic
        fun copy(
            state: InputState,
            input: String?,
            inputLabel: String?,
            hasPrompt: Boolean,
            prompt: String?,
            promptType: UserType?,
            sugestao: String?,
            showSugestao: Boolean,
            question: String?,
            showQuestionCard: Boolean,
            mask: Int
        ) = InputState(
            if (mask and 1 != 0) state.input else input!!,
            if (mask and 2 != 0) state.inputLabel else inputLabel!!,
            if (mask and 4 != 0) state.hasPrompt else hasPrompt,
            if (mask and 8 != 0) state.prompt else prompt!!,
            if (mask and 16 != 0) state.promptType else promptType!!,
            if (mask and 32 != 0) state.sugestao else sugestao!!,
            if (mask and 64 != 0) state.showSugestao else showSugestao,
            if (mask and 128 != 0) state.question else question!!,
            if (mask and 256 != 0) state.showQuestionCard else showQuestionCard
        )

        /**
         * Reads nine field values by position and then the mask at index 9. A value of the wrong
         * type at any index fails its cast before copy runs.
         */
        @JvmStatic
        fun `copy$default`(state: InputState, vararg values: Any?) = copy(
            state, values[0] as String?, values[1] as String?, values[2] as Boolean, values[3] as String?,
            values[4] as UserType?, values[5] as String?, values[6] as Boolean, values[7] as String?, values[8] as Boolean,
            values[9] as Int
        )
    }
}
