/*
 * Builds the help list as a function object over LazyListScope: an optional subscription banner
 * item, then one clickable Card per help entry, rendered by HelpCardContent. Every state holder is
 * forwarded unchanged, so cards, the restore dialog and the search field share the same
 * MutableState instances. Tapping a card launches a coroutine in the given scope that scrolls the
 * list toward that card.
 */
package app.help

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.SubscriptionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HelpListContent(
    private val hideBanner: Boolean,
    private val items: List<ItemAjuda>,
    private val state: MutableState<SubscriptionState>,
    private val scope: CoroutineScope,
    private val density: Float,
    private val isPremiumUser: Boolean,
    private val listState: LazyListState,
    private val contentState: MutableFloatState,
    private val isSubscribed: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val highlightColor: Color,
    private val searchQuery: MutableState<TextFieldValue>,
    private val showRestoreDialog: MutableState<Boolean>,
    private val restoreAction: MutableState<(() -> Unit)?>
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // When shown, the banner takes list position 0, ahead of every help card.
        if (!hideBanner) {
            listScope.item {
                SubscriptionItemContent(state)
            }
        }

        if (items.isNotEmpty()) {
            // Keys are the question text, so each pergunta must be unique within items, because
            // Compose's lazy list rejects duplicate keys. Keying by content also keeps item state
            // tied to its entry when filtering reorders the list.
            listScope.itemsIndexed(items, key = { _, item -> item.pergunta }) { index, item ->
                Card(
                    onClick = {
                        scope.launch {
                            delay(300)
                            // Passes index + 1, which is the card's list position when the banner
                            // is present (the first card is 1). The 300 ms delay runs inside the
                            // coroutine, so onClick returns at once and each tap starts its own
                            // delayed scroll.
                            animateScrollToIndex(density, isPremiumUser, contentState, scope, listState, index + 1)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    HelpCardContent(
                        item = item,
                        isSubscribed = isSubscribed,
                        viewModel = viewModel,
                        index = index,
                        isLoading = isLoading,
                        context = context,
                        highlightColor = highlightColor,
                        searchQuery = searchQuery,
                        showRestoreDialog = showRestoreDialog,
                        restoreAction = restoreAction
                    )
                }
            }
        }
    }
}
