package app.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/** Retry button content: an icon and the "Retry" label. */
internal val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = ButtonIconLabelIcon(),
        contentDescription = null
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.retry)
    )
}
