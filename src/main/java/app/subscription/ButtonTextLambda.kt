package app.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import br.com.velnodor.ajudaai.R

/** Button content with the centered "select" label. */
internal val ButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.select),
        textAlign = TextAlign.Center
    )
}

/** Second button content with the same centered "select" label. */
internal val ButtonTextLambdaAlt: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.select),
        textAlign = TextAlign.Center
    )
}
