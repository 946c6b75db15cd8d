/*
 * Shows one Material button, centred in a box with 8 dp padding. The caller supplies the button
 * colours, and each click calls a() on the given data object.
 */
package app.render

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.message.ActionButtonLabel

@Composable
fun ActionButtonBox(data: v0.n3_2, colors: v0.q_2) {
    Box(
        modifier = Modifier.padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = { data.a() },
            colors = colors,
            content = ActionButtonLabel(data, 2)
        )
    }
}
