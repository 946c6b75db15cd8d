/*
 * Supplies the OK label for the dialog's confirm button; the RowScope receiver matches the Button
 * content lambda in DialogCardContent.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

@Composable
fun RowScope.ButtonLabelContent() {
    Text(
        text = stringResource(R.string.button_ok),
    )
}
