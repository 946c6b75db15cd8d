/*
 * Draws the body of one history card. It has a prompt header with a favorite toggle, an optional
 * image strip, the question, a divider, the answer, and a footer with the date and reopen, share
 * and copy actions. HistoricoCardContent2 holds everything it needs as constructor values and
 * draws when invoked with the caller's ColumnScope. Layout follows expandedState: collapsed cards
 * clip text to one line and cap images at 120 dp, while expanded cards show everything. While
 * favoriteState or speechEnabledState is true, its button is swapped for a progress spinner, and
 * each flag is handed to toggleFavorite or reopenConversation along with the item.
 */
package app.historico.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.render.HtmlText
import app.media.TextSearchUtils
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The MutableState values are owned by the caller (HistoricoItem remembers them), so they survive
 * recomposition and writes to them redraw this card.
 */
internal class HistoricoCardContent2(
    private val item: Historico,
    private val storage: FirebaseStorage,
    private val searchText: String,
    private val sessionId: Color,
    private val coroutineScope: CoroutineScope,
    private val sharedViewModel: MainViewModel,
    private val favoriteState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val context: Context,
    private val showSearchBar: (Boolean) -> Unit,
    private val navController: ClipboardManager,
    private val speechEnabledState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(8.dp)
        ) {
            Row {
                Text(
                    text = stringResource(R.string.label_prompt),
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 4.dp),
                    style = MaterialTheme.typography.labelLarge
                )

                // The weighted spacer takes all leftover width, which pushes the favorite toggle
                // to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                val favorite = item.favorite
                // The checked value comes from the stored item rather than favoriteState; a tap
                // passes the requested value to toggleFavorite, which also receives favoriteState.
                IconToggleButton(
                    checked = favorite,
                    onCheckedChange = { checked ->
                        toggleFavorite(coroutineScope, favoriteState, sharedViewModel, item, checked)
                    }
                ) {
                    // While favoriteState is true the star is replaced by a spinner, so the toggle
                    // shows work in progress instead of the current star.
                    if (favoriteState.value) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Icon(
                            imageVector = if (item.favorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                            contentDescription = null
                        )
                    }
                }
            }

            val imagens = item.imagens
            // The strip appears only when the list exists, has at least one entry and that first
            // entry is a non-empty string; otherwise no image space is reserved.
            if (!imagens.isNullOrEmpty() && imagens.first().isNotEmpty()) {
                // Expanded cards get more room and allow scrolling through the images
                LazyRow(
                    modifier = Modifier.heightIn(max = if (expandedState.value) 600.dp else 120.dp),
                    state = rememberLazyListState(),
                    userScrollEnabled = expandedState.value
                ) {
                    // Each cell gets the full list, the shared storage instance and its own index.
                    items(imagens.size) { index ->
                        ItemListContent(imagens, storage, index)
                    }
                }
            }

            val pergunta = item.pergunta

            // sessionId (a Color) and searchText go to highlightMatches; collapsed cards show one
            // ellipsized line, and expanded cards use Int.MAX_VALUE lines so nothing is cut.
            Text(
                text = TextSearchUtils.highlightMatches(pergunta, sessionId, searchText),
                modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp),
                overflow = if (expandedState.value) TextOverflow.Visible else TextOverflow.Ellipsis,
                maxLines = if (expandedState.value) Int.MAX_VALUE else 1,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(thickness = 2.dp)
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.label_answer),
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 4.dp),
                style = MaterialTheme.typography.labelLarge
            )
            // Rich rendering only when the card is expanded
            if (expandedState.value &&
                (TextSearchUtils.containsMath(item.resposta) || TextSearchUtils.containsMarkdown(item.resposta))
            ) {
                // Both checks must pass to reach HtmlText, which gets the raw answer without
                // search highlighting; a collapsed card, or an answer with neither math nor
                // markdown, uses the plain Text below.
                HtmlText(
                    item.resposta,
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp)
                )
            } else {
                // This fallback follows the same one-line or unlimited rule as the question and
                // keeps search highlighting.
                Text(
                    text = TextSearchUtils.highlightMatches(item.resposta, sessionId, searchText),
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp),
                    overflow = if (expandedState.value) TextOverflow.Visible else TextOverflow.Ellipsis,
                    maxLines = if (expandedState.value) Int.MAX_VALUE else 1,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // The footer is aligned to the column's end, with a light grey strip behind the date
            // and the actions.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .background(Color.LightGray, RectangleShape)
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val date = item.date
                    // Date(long) reads item.date as epoch milliseconds, which is formatted with
                    // short date and time styles in the device's default locale, so the text
                    // follows the user's language settings.
                    val formattedDate: String? = DateFormat.getDateTimeInstance(
                        DateFormat.SHORT,
                        DateFormat.SHORT,
                        Locale.getDefault()
                    ).format(Date(date))

                    if (formattedDate != null) {
                        Text(
                            text = formattedDate,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .align(Alignment.CenterVertically),
                            textAlign = TextAlign.Left,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    // The spacer pushes the action buttons to the right, leaving the date at the
                    // left of the strip.
                    Spacer(modifier = Modifier.weight(1f))

                    // While speechEnabledState is true, a spinner replaces the reopen button, so
                    // it cannot be tapped again until that flag turns false.
                    if (speechEnabledState.value) {
                        Box(contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    } else {
                        // reopenConversation receives showSearchBar and the speech flag along with
                        // the view model, item and context.
                        IconButton(
                            onClick = {
                                reopenConversation(sharedViewModel, item, showSearchBar, speechEnabledState, context)
                            },
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                        }
                    }

                    IconButton(
                        onClick = { shareHistorico(context, sharedViewModel, item) },
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }

                    // navController holds the ClipboardManager passed in by HistoricoItem, and it
                    // is what copyHistorico receives.
                    IconButton(
                        onClick = { copyHistorico(navController, context, item, sharedViewModel) },
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null)
                    }
                }
            }
        }
    }
}
