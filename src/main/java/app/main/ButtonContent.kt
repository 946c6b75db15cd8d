/*
 * Lays out a button's content in one row: an icon, an 8 dp gap, then the premium confirmation
 * text.
 */
package app.main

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

val ButtonContent: @Composable RowScope.() -> Unit = {
    Icon(t0.N_2.a(), contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.premium_ok_button_text))
}
