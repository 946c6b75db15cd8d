/*
 * Builds a step page with a title chosen by the step number, a body string formatted with that
 * step, and a button at the trailing edge that calls onClick. It has the same layout and button
 * colors as ActionRow, and PageContentButtonLabel supplies the label.
 */
package app.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun PageContent(step: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Step 3 gets its own title
        if (step != 3) {
            Text(
                text = stringResource(2131689850),
                style = MaterialTheme.typography.titleLarge
            )
        } else {
            Text(
                text = stringResource(2131690012),
                style = MaterialTheme.typography.titleLarge
            )
        }
        Spacer(Modifier.height(16.dp))
        // The step is the format argument of this resource string, so step 2 fills its placeholder
        // with 2.
        Text(text = stringResource(2131690051, step))
        Spacer(Modifier.height(24.dp))
        // Full width plus Alignment.End puts the button at the trailing edge while the title and
        // body above stay centered.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) { PageContentButtonLabel() }
        }
    }
}
