/*
 * Lays out one card row: a 16 dp leading gap and an icon, then a label that takes the free width,
 * then a column holding an icon button. Clicking the button only calls onMicClick, and the row
 * keeps no state of its own.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.OutlinedCardContent2(onMicClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        Icon(t0.B_2.a(), contentDescription = null)
        Text(
            text = stringResource(2131689629),
            modifier = Modifier.padding(16.dp).weight(1f),
            style = MaterialTheme.typography.labelMedium
        )
        Column {
            IconButton(onClick = onMicClick, content = CardIconButtonContent)
            // The spacer makes the column 16 dp taller than the button. Because the row centres
            // the column vertically, the button sits 8 dp above the label's centre line.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
