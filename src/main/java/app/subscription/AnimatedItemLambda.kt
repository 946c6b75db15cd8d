/*
 * Shows or hides one lazy-list item holding the prompts section, driven by a flag read from the UI
 * state. The class is itself the composable item lambda: the constructor stores a modifier, the
 * view model and four states. Each composition of invoke reads the flag and builds semantics and
 * enter/exit transitions. It then hands the view model and the loading, error and scroll states to
 * PromptVisibilityContent2 as the animated content.
 */
package app.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.render.ConfigurationLambda
import app.mapping.MappingLambda
import app.ui.state.PromptsState
import app.viewmodel2.MainViewModel

class AnimatedItemLambda : @Composable (LazyItemScope) -> Unit {
    constructor(
        modifier: Modifier,
        uiState: State<Any?>,
        sharedViewModel: MainViewModel,
        loadingState: State<Boolean>,
        errorState: State<Boolean>,
        scrollState: State<Any?>
    ) {
        this.modifier = modifier
        this.uiState = uiState
        this.sharedViewModel = sharedViewModel
        this.loadingState = loadingState
        this.errorState = errorState
        this.scrollState = scrollState
    }

    @Composable
    override fun invoke(
        p1: LazyItemScope,
    ) {
        // The cast throws ClassCastException unless uiState currently holds a PromptsState.
        // Reading value here makes the item recompose whenever that state changes.
        val showPrompts = (uiState.value as PromptsState).showPrompts
        val itemModifier = modifier.semantics(
            mergeDescendants = false,
            properties = remember { ConfigurationLambda(9) }
        )
        // Each transition combines the J_2 result with a fade, so the item also fades while
        // appearing or disappearing. The remembered MappingLambda instances stay the same across
        // recompositions.
        val enter = androidx.compose.animation.J_2.i(1, remember { MappingLambda(26) }) + fadeIn()
        val exit = androidx.compose.animation.J_2.j(remember { MappingLambda(26) }) + fadeOut()
        AnimatedVisibility(
            visible = showPrompts, modifier = itemModifier, enter = enter, exit = exit,
            content = PromptVisibilityContent2(sharedViewModel, loadingState, errorState, scrollState)
        )
    }

    val modifier: Modifier
    val uiState: State<Any?>
    val sharedViewModel: MainViewModel
    val loadingState: State<Boolean>
    val errorState: State<Boolean>
    val scrollState: State<Any?>
}
