/*
 * Renders one help entry's question and answer, both run through highlightMatches with the shared
 * search query and highlight color. For non-subscribers it can add an unlock-premium button, a
 * restore-purchase button, or both. The restore button hands off to a RestoreClickAction that
 * shares isLoading, showRestoreDialog and restoreAction with the rest of the help screen, so a tap
 * either restores at once or opens the sign-in dialog with a pending restore.
 */
package app.help

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

@Composable
fun HelpCardContent(
    item: ItemAjuda,
    isSubscribed: MutableState<Boolean>,
    viewModel: MainViewModel,
    index: Int,
    isLoading: MutableState<Boolean>,
    context: Context,
    highlightColor: Color,
    searchQuery: MutableState<TextFieldValue>,
    showRestoreDialog: MutableState<Boolean>,
    restoreAction: MutableState<(() -> Unit)?>
) {
    // A restore item shows nothing once isSubscribed becomes true, leaving the caller's Card
    // empty. Every other item always shows its text.
    if (!item.isRestore || !isSubscribed.value) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Both texts read searchQuery through highlightMatches, so each edit to the query
            // recomposes every visible card with new highlighting.
            Text(
                text = highlightMatches(highlightColor, searchQuery, item.pergunta),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = highlightMatches(highlightColor, searchQuery, item.resposta),
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.bodyLarge
            )

            // This button appears only on premium entries for non-subscribers. The click just asks
            // the view model to show the premium offer.
            if (item.isPremium && !isSubscribed.value) {
                Spacer(modifier = Modifier.height(16.dp))
                // mergeDescendants lets accessibility services read the button and its label as
                // one element.
                Button(
                    onClick = { viewModel.showPremium() },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .semantics(mergeDescendants = true) {},
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(2131034185),
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                ) {
                    Text(text = stringResource(R.string.unlock_premium))
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Reaching this point with a restore item already implies !isSubscribed, so this check
            // reduces to item.isRestore. An item flagged both premium and restore shows both
            // buttons.
            if (item.isRestore && !isSubscribed.value) {
                Spacer(modifier = Modifier.height(16.dp))
                Button(
                    onClick = remember(isLoading, viewModel, context) {
                        RestoreClickAction(viewModel, context, isLoading, showRestoreDialog, restoreAction)
                    },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .semantics(mergeDescendants = true) {},
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ) {
                    Text(text = stringResource(R.string.restore_purchase))
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
