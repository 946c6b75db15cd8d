/*
 * Lays out the inside of the card: a header row with a bold label and an icon button, then a row
 * with a lightbulb icon and the title text, then an 8 dp spacer. The header button runs an
 * ActionLambda built from the coroutine scope and view model, and the body text follows
 * titleState. The ColumnScope receiver is not used directly; the rows stack because the caller
 * invokes this inside a card's column.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.ActionLambda
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

class CardContentLambda(
    val scope: CoroutineScope,
    val sharedViewModel: MainViewModel,
    val titleState: State<String>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(2131689895),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )
            // Remembered on scope and view model, so the same click handler survives
            // recompositions and is replaced only when either input changes.
            val onClick = remember(scope, sharedViewModel) {
                ActionLambda(
                    scope, sharedViewModel, 2
                )
            }
            IconButton(
                onClick = onClick,
                content = TitleTextLambda()
            )
        }
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description leaves the icon out of accessibility announcements.
            Icon(Icons.Filled.Lightbulb, contentDescription = null)
            // A weight with fill set to true gives the text all the width left after the icon, so
            // a long title wraps instead of pushing the icon out. Reading value subscribes this
            // composition to title changes.
            Text(
                text = titleState.value, modifier = Modifier.weight(1.0f, true).padding(horizontal = 16.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

}
