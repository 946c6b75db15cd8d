/*
 * Wraps a tooltip that offers to open history details, for use inside a caller's BoxScope; the
 * view model given at construction gets the click through openHistoryDetails and the dismissal
 * through dismissTooltip.
 */
package app.subscription

import br.com.velnodor.ajudaai.R
import app.ui.tooltip.ArrowPosition
import app.ui.tooltip.Placement
import app.ui.tooltip.tooltip
import app.viewmodel2.MainViewModel
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal class HeaderItemContent(
    private val viewModel: MainViewModel,
) {

    // The tooltip is aligned within the enclosing Box of the screen
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // stringResource reads the label from the current resources, so it follows the app's
        // locale.
        val buttonText = stringResource(R.string.history_open_details)
        tooltip(
            text = buttonText,
            modifier = with(boxScope) { Modifier.align(Alignment.Center) },
            onClick = { viewModel.openHistoryDetails() },
            onDismiss = { viewModel.dismissTooltip() },
            placement = Placement.BOTTOM,
            arrowPosition = ArrowPosition.CENTER,
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        )
    }
}
