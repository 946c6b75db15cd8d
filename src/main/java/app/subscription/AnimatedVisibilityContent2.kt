/*
 * Renders an icon button in the theme's secondary container colour pair. Its click runs a
 * ScopedContextAction built from the coroutine scope, view model and context, with the argument 1.
 */
package app.subscription

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.viewmodel2.SharedViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AnimatedVisibilityScope.AnimatedContent2(
    coroutineScope: CoroutineScope,
    viewModel: SharedViewModel,
    context: Context
) {
    // Because the remember call is keyed on all three inputs, the same action instance survives
    // recompositions and is rebuilt only when one of them changes.
    val onClick = remember(coroutineScope, viewModel, context) {
        ScopedContextAction(coroutineScope, viewModel, context, 1)
    }
    IconButton(
        onClick = onClick,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        ),
        content = RetryButtonContent
    )
}
