/*
 * Applies a suggestion's text as the prompt, starts a consultation and logs the event. Because it
 * is a suspend function of a CoroutineScope, it can be passed wherever such a block is expected.
 */
package app.subscription

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UseSuggestionAction(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val analytics: FirebaseAnalytics,
    private val suggestionText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updatePrompt(suggestionText.value)
        // Launched in viewModelScope, so the consultation is tied to the view model and is not
        // cancelled when the caller's scope ends.
        viewModel.viewModelScope.launch { viewModel.startConsulta(context) }
        analytics.logEvent("use_sugestao", null)
    }
}
