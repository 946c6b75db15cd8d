/*
 * Lays out the tooltip card's body as a row: the centered label takes the spare width and a close
 * icon button sits at the end. Pressing the button writes false into the visibility state that is
 * shared with tooltip's AnimatedVisibility, which fades the card out, and then runs the passed
 * callback.
 */
package app.ui.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.TooltipCardContent(
    label: String,
    onClick: () -> Unit,
    visibleState: MutableState<Boolean>
)
{
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    )
    {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.width(8.dp))
        // Close button: hides the tooltip and notifies the caller
        IconButton(
            onClick = {
                visibleState.value = false
                onClick()
            }
        )
        {
            // With a null content description, this icon supplies no spoken label of its own.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
