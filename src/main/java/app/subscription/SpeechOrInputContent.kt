/*
 * Picks the trailing input button from the query text. Each branch remembers its own click action,
 * so recompositions reuse it until one of that branch's keys changes.
 */
package app.subscription

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.viewmodel2.SharedViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the speech button while the query is empty, otherwise the action button.
 */
@Composable
fun InputContent(
    coroutineScope: CoroutineScope,
    viewModel: SharedViewModel,
    speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    analytics: FirebaseAnalytics,
    query: MutableState<String>,
    isLoadingSalvo: MutableState<Boolean>,
    textState: MutableState<String>
) {
    // Only the exact empty string takes this branch, so a query made of spaces shows the send
    // button.
    if (query.value == "") {
        // The speech button is disabled while isLoadingSalvo is true. The flag is read on each
        // recomposition, so the button enables again once the flag clears.
        val enabled = !isLoadingSalvo.value
        val onClick = remember(coroutineScope, viewModel, speechLauncher, context, analytics) {
            ShowSpeechAction(
                scope = coroutineScope,
                viewModel = viewModel,
                speechLauncher = speechLauncher,
                context = context,
                analytics = analytics
            )
        }
        IconButton(
            onClick = onClick,
            enabled = enabled,
            content = SpeechButtonContent
        )
    } else {
        // The keys are only the scope and the view model. The action therefore keeps the textState
        // it was built with until one of those two changes.
        val onClick = remember(coroutineScope, viewModel) {
            ScopedStateAction(coroutineScope, viewModel, textState, 0)
        }
        IconButton(
            onClick = onClick,
            content = SendButtonContent
        )
    }
}
