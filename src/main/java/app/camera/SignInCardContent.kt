/*
 * Draws the sign-in prompt as one line of text for a card, centred and padded 16dp, in the theme's
 * on-surface colour.
 */
package app.camera

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * As an extension on ColumnScope, this can only be called in that scope, such as the content of
 * the Card in CameraScreen.
 */
@Composable
fun ColumnScope.SignInCardContent() {
    Text(
        stringResource(R.string.sign_in),
        modifier = Modifier
            .padding(16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center
    )
}
