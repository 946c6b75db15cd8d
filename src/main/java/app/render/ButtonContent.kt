/*
 * Holds reusable button content: a filled check-circle icon, an 8 dp gap, then text from a string
 * resource. The icon has no content description, so only the text is announced.
 */
package app.render

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

val ButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.CheckCircle, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(2131689986))
}
