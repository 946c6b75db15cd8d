/*
 * Lays out the suggestion card body as two full-width rows inside the caller's column. The first
 * row holds a bold title and a header action button. The second holds a sparkle icon, the current
 * suggestion text and a tinted action button. The text reads promptState.value, so the row
 * recomposes when the caller's state changes. Each click handler is wrapped in remember, so a new
 * handler is built only when one of its listed inputs changes.
 */
package app.subscription

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.camera.ActionDispatcher
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/** Card body: a title row and a row showing the suggested prompt. */
@Composable
internal fun ColumnScope.PromptCardContent(
    scope: CoroutineScope,
    sharedViewModel: MainViewModel,
    analytics: FirebaseAnalytics,
    promptState: State<String>,
    context: Context,
) {
    // Title and header action button
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The title has no bottom padding, and the second row has no top padding, so the two rows
        // sit flush against each other.
        Text(
            text = stringResource(2131690042),
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
        )
        IconButton(
            onClick = remember(scope, sharedViewModel, analytics) {
                PromptActionTask(scope, sharedViewModel, analytics)
            }
        ) {
            PromptHeaderIcon()
        }
    }

    // Suggested prompt text with its action button
    Row(
        modifier = Modifier
            .padding(16.dp, 0.dp, 16.dp, 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(Icons.Rounded.AutoAwesome, contentDescription = null)
        // weight(1f) gives the text all the width left between the icon and the button, so a long
        // suggestion wraps instead of pushing the button out of the row.
        Text(
            text = promptState.value,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        )
        // The primaryContainer colours make this button stand out from the plain header button
        // above.
        IconButton(
            onClick = remember(scope, sharedViewModel, promptState, context, analytics) {
                // The State object itself is passed, not its current string, and it is also one of
                // the remember keys for this handler.
                ActionDispatcher(scope, sharedViewModel, context, analytics, promptState, 2)
            },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            PromptActionIcon()
        }
    }
}
