/*
 * Fades the suggestion card in and out based on the view model's purchase state. The flow is
 * collected with lifecycle awareness. The show flag and the suggestion text are wrapped with
 * rememberUpdatedState, so child composables receive stable State objects that always hold the
 * latest purchase values. The card appears only when the flag is exactly true; false or null hides
 * it.
 */
package app.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel2.MainViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun PromptRoute(
    sharedViewModel: MainViewModel,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val analytics = Firebase.analytics

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so
    // updates arriving in the background are not collected until the screen starts again.
    val purchase = sharedViewModel.purchaseStateFlow.asStateFlow().collectAsStateWithLifecycle().value
    val showPromptState = rememberUpdatedState(purchase.showSugestao)
    val promptState = rememberUpdatedState(purchase.sugestao)

    val isVisible = showPromptState.value == true

    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember { app.render.ConfigurationLambda(6) }
        ),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        PromptVisibilityContent(
            scope,
            sharedViewModel,
            analytics,
            promptState,
            context
        )
    }
}
