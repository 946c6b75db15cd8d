/*
 * Lays out labelled values inside a column padded by 16 dp, each one a bold resource string
 * followed by text read from a State the caller supplies. The title and body sit to the right of
 * their labels in rows, while the note and footer each stack the label above the value. Because
 * the State values are read during composition, any change to them recomposes the card. The note
 * block appears only when its value is non-null, and the other three are always drawn.
 */
package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

@Composable
fun ColumnScope.OutlinedCardContent(
    title: State<String?>,
    body: State<String?>,
    note: State<String?>,
    footer: State<String?>,
) {
    Column(modifier = Modifier.padding(16.dp)) {

        // Title
        Row {
            Text(
                text = stringResource(R.string.now),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
            // The 16 dp horizontal gap separates each label from its value in both the title row
            // and the body row.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = title.value as String
            )
        }

        // An 8 dp gap separates the title row from the body row, and the blocks that follow have
        // no spacer between them.
        Spacer(modifier = Modifier.height(8.dp))
        Row {
            Text(
                text = stringResource(R.string.hello_blank_fragment),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = body.value.toString()
            )
        }

        // The whole note block, label included, is skipped when note.value is null, and the footer
        // block then follows the body row directly.
        note.value?.let {
            Column {
                Text(
                    text = stringResource(R.string.note),
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                )

                Text(
                    text = note.value.toString()
                )
            }
        }

        // Unlike the note, the footer block has no null check, so its label is always composed.
        Column {
            Text(
                text = stringResource(R.string.additional_usage_instructions),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )

            Text(
                text = footer.value.toString()
            )
        }
    }
}
