/*
 * Wraps the card content in a full-width Material card as the body of an animated-visibility
 * block. It passes its scope, view model and title state through to CardContentLambda.
 */
package app.subscription

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Provides the content for an [AnimatedVisibility].
 */
class AnimatedVisibilityContent(
    val scope: CoroutineScope,
    val sharedViewModel: MainViewModel,
    val titleState: State<String>
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * The content of the [AnimatedVisibility].
     */
    @Composable
    override fun invoke(
        p1: AnimatedVisibilityScope
    ) {
        // Padding comes before fillMaxWidth, so the 16 dp bottom gap lies outside the card's own
        // surface.
        val innerModifier = Modifier.padding(bottom = 16.dp).fillMaxWidth()

        // Here `this` is the card's column scope, which CardContentLambda receives as its
        // argument.
        Card(
            modifier = innerModifier,
            content = { CardContentLambda(scope, sharedViewModel, titleState).invoke(this) }
        )
    }
}
