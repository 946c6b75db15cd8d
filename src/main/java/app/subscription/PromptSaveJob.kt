/*
 * Saves a typed prompt, or when the prompt is blank, flags the field as an error for 1.5 seconds.
 * It suspends during that delay, so it must run inside a coroutine.
 */
package app.subscription

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay

suspend fun PromptSaveJob(
    promptText: TextFieldValue,
    viewModel: MainViewModel,
    onSaved: (Boolean) -> Unit,
    analytics: FirebaseAnalytics,
    context: Context,
    statusMessage: MutableState<String>,
    isSaving: MutableState<Boolean>
) {
    if (!promptText.text.isBlank()) {
        try {
            // A failure here is caught, and the user reload, the callback and the analytics event
            // still run afterwards.
            viewModel.refreshSubscription()
        } catch (e: Exception) {
            // ignore
        }
        viewModel.loadCurrentUser()
        onSaved.invoke(false)
        analytics.logEvent("save_new_prompt", null)
    } else {
        // Blank prompt: show the error state for 1.5 seconds, then restore the default message
        statusMessage.value = context.getString(2131690035)
        isSaving.value = true
        delay(1500L)
        isSaving.value = false
        statusMessage.value = context.getString(2131689894)
    }
}
