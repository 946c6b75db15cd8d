/*
 * Builds one tappable history card. HistoricoItem remembers the card's expanded, favorite-progress
 * and speech flags, and reads the context, clipboard, Firebase storage and a coroutine scope. It
 * hands all of these to HistoricoCardContent2 to draw inside a Card.
 */
package app.historico.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import kotlinx.coroutines.launch

@Composable
fun HistoricoItem(
    sharedViewModel: MainViewModel,
    historico: Historico,
    index: Int,
    scrollItemToVisible: suspend (Int) -> Unit,
    showSearchBar: (Boolean) -> Unit,
    isVisible: Boolean,
    txtPesquisa: String,
    sessionId: Color,
    onFavoriteToggle: ((Historico) -> Unit)?
) {
    val context = LocalContext.current
    val storage = Firebase.storage
    val scope = rememberCoroutineScope()

    // remember keeps these flags per card across recompositions; they start as false again
    // whenever the card re-enters composition.
    val isExpanded = remember { mutableStateOf(false) }
    val clipboardManager = LocalClipboardManager.current
    val speechEnabled = remember { mutableStateOf(false) }
    val isFavorite = remember { mutableStateOf(false) }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)

    Card(
        modifier = modifier.clickable {
            // With isVisible true, a tap only passes historico to onFavoriteToggle and does
            // nothing when that callback is null. Otherwise it flips expansion and launches a
            // scroll to this card's index; scrollItemToVisible suspends, so it needs a coroutine.
            if (isVisible) {
                onFavoriteToggle?.invoke(historico)
            } else {
                isExpanded.value = !isExpanded.value
                scope.launch { scrollItemToVisible(index) }
            }
        }
    ) {
        // The ColumnScope from Card is passed straight into the content object's invoke.
        HistoricoCardContent2(
            item = historico,
            storage = storage,
            searchText = txtPesquisa,
            sessionId = sessionId,
            coroutineScope = scope,
            sharedViewModel = sharedViewModel,
            favoriteState = isFavorite,
            expandedState = isExpanded,
            context = context,
            showSearchBar = showSearchBar,
            navController = clipboardManager,
            speechEnabledState = speechEnabled
        )(this)
    }
}
