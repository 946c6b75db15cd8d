/*
 * Places the consent card in the centre of the full-screen BoxWithConstraints from ConsentDialog,
 * limits its size, and passes the message, checkbox state and click callback on to
 * DialogCardContent.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun BoxWithConstraintsScope.DialogBoxContent(
    text: AnnotatedString,
    checked: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(16.dp)
            .heightIn(max = maxHeight - 96.dp)
            .widthIn(max = 400.dp)
            .align(Alignment.Center),
    ) {
        DialogCardContent(text, checked, onClick)
    }
}
