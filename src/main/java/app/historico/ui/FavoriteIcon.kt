/*
 * Draws the favorite marker for a history item: a 24dp spinner while favoriteState is true,
 * otherwise a filled or outlined star chosen by item.favorite. ToggleFavoriteJob gives
 * updateFavorite a callback that sets this same flag back to false.
 */
package app.historico.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.data.Historico

@Composable
fun FavoriteIcon(
    item: Historico,
    favoriteState: MutableState<Boolean>,
) = if (favoriteState.value) Box(contentAlignment = Alignment.Center) {
    CircularProgressIndicator(Modifier.size(24.dp))
} else Icon(
    imageVector = if (item.favorite) Icons.Filled.Star else Icons.Filled.StarBorder,
    contentDescription = stringResource(2131690023)
)
