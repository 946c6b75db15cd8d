/*
 * Calls setNotAdding(true), picks one of two given strings, emits SettingsUpdateEvent on
 * paywallState, then stores the pick in mainState's headerMarginPx.
 */
package app.viewmodel2

import app.main.SettingsUpdateEvent
import kotlinx.coroutines.flow.update

suspend fun MainViewModel.updateSelectionJob(defaultItem: String, alternateItem: String) {
    setNotAdding(true)

    // For example, a query of "ab" with input and notAdding both false picks defaultItem.
    val selectionType = if (searchState.value.query.isBlank() || settingsState.value.input || mainState.value.notAdding) {
        alternateItem
    } else {
        defaultItem
    }

    paywallState.emit(SettingsUpdateEvent)
    mainState.update { it.copy(headerMarginPx = selectionType) }
}
