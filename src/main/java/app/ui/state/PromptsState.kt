package app.ui.state

import y1.HistoryEntry

import u3.ItemPrompt

data class PromptsState(
    val listPrompts: List<HistoryEntry>,
    val prompt: HistoryEntry,
    val itemPrompt: ItemPrompt?,
    val showPrompts: Boolean,
    val showAjudaPrompt: Boolean,
    val showSave: Boolean,
)
