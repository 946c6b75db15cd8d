/*
 * Composable that shows a history item's favorite toggle: while the shared boolean state is true,
 * a 24 dp progress spinner takes the icon's place, and otherwise a star shows the item's own
 * favorite flag.
 */
package app.ui.history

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
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico

class FavoriteIconContent(
        @JvmField val item: Historico,
        @JvmField val favoriteState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Only the state decides between spinner and icon; item.favorite is read only when the
        // state is false.
        if (favoriteState.value) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        } else {
            // A filled star marks a favorite and an outlined star a non-favorite, and both use the
            // same localized content description.
            Icon(
                    imageVector = if (item.favorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                    contentDescription = stringResource(R.string.favorite_action)
            )
        }
    }
}
