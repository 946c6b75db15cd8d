/*
 * Shows a card with a title from the view model's main state, fading it in and out as the state's
 * show flag changes. ShowContent collects the state flow with lifecycle awareness. It wraps the
 * title in an updated State that keeps one identity across recompositions. It then passes that
 * State, a remembered coroutine scope and the view model down to AnimatedVisibilityContent.
 */
package app.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.render.ConfigurationLambda
import app.viewmodel2.MainViewModel

abstract class SharedViewModelScreen {
    companion object {
        @JvmStatic
        @Composable
        fun ShowContent(sharedViewModel: MainViewModel) {
            val scope = rememberCoroutineScope()
            // Collection runs only while the lifecycle is at least STARTED, and each new emission
            // recomposes this function.
            val currentState by sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
            val title = rememberUpdatedState(currentState.curiosidade)
            // Reading value at once leaves a plain Boolean, so the flag is just
            // currentState.showCuriosidade for this composition.
            val showCuriosidadeCard: Boolean = rememberUpdatedState(currentState.showCuriosidade).value
            // The card is shown depending on `showCuriosidadeCard`.
            val enter = fadeIn()
            val exit = fadeOut()
            AnimatedVisibility(
                visible = showCuriosidadeCard,
                modifier = Modifier.semantics(
                    mergeDescendants = false,
                    properties = remember { ConfigurationLambda(4) }
                ),
                enter = enter,
                exit = exit,
                content = { AnimatedVisibilityContent(
                    scope,
                    sharedViewModel,
                    title
                ).invoke(this) }
            )
        }
    }
}
