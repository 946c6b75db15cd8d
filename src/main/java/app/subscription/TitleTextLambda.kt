package app.subscription

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The curiosity card's close icon: 18 dp, in the outline colour. */
fun TitleTextLambda(): @Composable () -> Unit = {
    Icon(
        Icons.Filled.Close,
        stringResource(2131689941),
        Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.outline
    )
}
