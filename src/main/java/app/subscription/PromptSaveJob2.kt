/*
 * Applies a saved prompt to the editor and then runs a fixed sequence of view model calls, a
 * scroll to the top and a refresh. It is a suspend function, so it must run inside a coroutine.
 */
package app.subscription

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.input.TextFieldValue
import app.prompt.SavedPrompt
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.delay

internal suspend fun PromptSaveJob2(
    setTxtPrompt: (TextFieldValue) -> Unit,
    prompt: SavedPrompt,
    onPromptSelected: (SavedPrompt) -> Unit,
    sharedViewModel: MainViewModel,
    listState: LazyListState,
    setShowPromptSave: (Boolean) -> Unit
) {
    try {
        setTxtPrompt(TextFieldValue(prompt.text))
        onPromptSelected(prompt)

        sharedViewModel.loadUserPlans()
        sharedViewModel.setOnboardingDone(true)
        sharedViewModel.startCheckout()
        listState.animateScrollToItem(0, 0)
        // The 300 ms pause starts only after the scroll animation has finished, and it comes
        // before the subscription refresh.
        delay(300)
        sharedViewModel.refreshSubscription()
        // The save panel closes only if every earlier step succeeded; any exception jumps to the
        // catch block and leaves the panel open.
        setShowPromptSave(false)
    } catch (_: Exception) {
        // Failures are ignored
    }
}
