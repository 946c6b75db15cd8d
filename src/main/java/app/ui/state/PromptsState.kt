package app.ui.state

import androidx.compose.ui.text.input.TextFieldValue as HistoryEntry

import app.database.PromptEntity as ItemPrompt

data class PromptsState(
    val listPrompts: List<ItemPrompt>,
    val prompt: HistoryEntry,
    val itemPrompt: ItemPrompt?,
    val showPrompts: Boolean,
    val showAjudaPrompt: Boolean,
    val showSave: Boolean,
) {
    companion object {
        /** Java's copy of [state] with a mask: a set bit i keeps field i of [state], a clear bit takes the value passed for it. */
        @JvmStatic
        fun copy(
            state: PromptsState,
            listPrompts: List<ItemPrompt>?,
            prompt: HistoryEntry?,
            itemPrompt: ItemPrompt?,
            showPrompts: Boolean,
            showAjudaPrompt: Boolean,
            showSave: Boolean,
            mask: Int
        ) = PromptsState(
            if (mask and 1 != 0) state.listPrompts else listPrompts!!,
            if (mask and 2 != 0) state.prompt else prompt!!,
            if (mask and 4 != 0) state.itemPrompt else itemPrompt,
            if (mask and 8 != 0) state.showPrompts else showPrompts,
            if (mask and 16 != 0) state.showAjudaPrompt else showAjudaPrompt,
            if (mask and 32 != 0) state.showSave else showSave
        )
    }
}
