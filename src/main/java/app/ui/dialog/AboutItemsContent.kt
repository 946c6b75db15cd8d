/*
 * Renders the about text for the consent dialog: the app name as a headline, then four body
 * paragraphs read from string resources, with a 16 dp spacer between each pair. It has no layout
 * wrapper of its own, so the lazy list item that calls it decides how the pieces are placed.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block, as
 * DialogCardContent does.
 */
@Composable
fun LazyItemScope.AboutItemsContent() {
    Text(
        text = stringResource(R.string.appName),
        style = MaterialTheme.typography.headlineMedium,
        color = MaterialTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.about_copyright),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.about_info1),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The last two paragraphs are wrapped in AnnotatedString with no spans, so they render like
    // plain strings.
    Text(
        text = AnnotatedString(stringResource(R.string.about_icon)),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = AnnotatedString(stringResource(R.string.about_info)),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
    )
}
