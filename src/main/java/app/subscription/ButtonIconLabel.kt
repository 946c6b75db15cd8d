package app.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/** Button content with the premium icon and the premium label. */
internal val ButtonIconLabel: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.WorkspacePremium,
        contentDescription = stringResource(R.string.premium)
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.premium)
    )
}
