/*
 * Lays out the card body: a scrollable about section on top, then a row with a checkbox and the
 * linked consent message, then a right-aligned OK button. The checkbox writes straight into the
 * MutableState owned by ConsentDialog, and the button reads that same state. Unticking the box
 * disables the button until it is ticked again. Clicking the enabled button only calls onClick;
 * nothing here resets the checkbox.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.DialogCardContent(
    text: AnnotatedString,
    checked: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(24.dp),
    ) {
        // Scrollable about section; shrinks so the controls below stay visible
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
            state = rememberLazyListState(),
        ) {
            // The whole about block is one item, so the list scrolls it as a single piece rather
            // than loading each paragraph lazily.
            item { AboutItemsContent() }
        }
        Column(
            modifier = Modifier,
        ) {
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = checked.value,
                    onCheckedChange = { checked.value = it },
                )
                // fillMaxWidth after the start padding lets the message take the rest of the row
                // beside the checkbox and wrap there.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // enabled follows checked.value, so each checkbox change recomposes the button's
                // enabled state.
                Button(
                    onClick = onClick,
                    enabled = checked.value,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                ) {
                    ButtonLabelContent()
                }
            }
        }
    }
}
