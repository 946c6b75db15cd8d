package app.camera

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.subscription.UseSuggestionAction
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A click action of the prompt cards, picked by kind. Kind 2, the suggestion card's button, asks
 * the suggested question: UseSuggestionAction reads the text's State when it runs.
 */
class ActionDispatcher(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val analytics: FirebaseAnalytics,
    private val text: State<String>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> scope.launch(block = UseSuggestionAction(viewModel, context, analytics, text as MutableState<String>))
        }
    }
}
