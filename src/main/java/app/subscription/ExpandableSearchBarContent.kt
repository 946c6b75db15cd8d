/*
 * Builds AnimatedVisibility content for a full-width row with one search button whose placement
 * follows the expanded state. The state is read during composition, so changes to it recompose the
 * row. When expanded, the row aligns to the start and the button gets extra start padding;
 * otherwise the button is centered with none. Clicks go to a SearchLauncher created with mode 2
 * and remembered across recompositions.
 */
package app.subscription

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.message.SearchLauncher
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

fun ExpandableSearchBarContent(
    expanded: State<Boolean>,
    width: Float,
    scope: CoroutineScope,
    viewModel: MainViewModel,
    context: Context
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val isExpanded = expanded.value
    val alignment = if (isExpanded) Arrangement.Start else Arrangement.Center
    val modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
    Row(
        modifier = modifier,
        horizontalArrangement = alignment,
        verticalAlignment = Alignment.Top
    ) {
        val colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // When expanded, the button is pushed in by a fifth of the width.
        val paddingStart = if (expanded.value) width / 5 else 0.0f
        // width is used directly as a dp count, so a width of 300 gives 60.dp of start padding
        // when expanded.
        val buttonModifier = Modifier.padding(start = paddingStart.dp)
        // Keyed on scope, view model and context so a new launcher is created only when one of
        // them changes.
        val onClick = remember(scope, viewModel, context) {
            SearchLauncher(scope, viewModel, context, 2)
        }
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            colors = colors,
            content = SearchButtonContent.content
        )
    }
}
