/*
 * Draws the inside of a submit button: a small spinner while loading, otherwise a send icon, a gap
 * and a label. The caller's isLoading flag picks the branch at each recomposition, so toggling it
 * swaps the content in place.
 */
package app.paywall

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * Holds the MutableState itself, so reading it in Content subscribes this composable to loading
 * changes.
 */
data class SubmitButtonContent(
        private val isLoading: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // Only one branch is emitted, so the spinner replaces both icon and text while loading.
        if (isLoading.value) {
            CircularProgressIndicator(
                    modifier = Modifier.size(16.dp)
            )
        } else {
            // contentDescription is null because the label beside it already names the action.
            Icon(
                    imageVector = Icons.AutoMirrored.Filled.Send,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
            )
            // These children have no container of their own, so whatever calls Content decides how
            // icon, gap and text are laid out.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                    text = stringResource(R.string.submit),
                    style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
