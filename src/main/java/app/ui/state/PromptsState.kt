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
)
