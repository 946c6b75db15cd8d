/*
 * Shows a centered prompt with a single button below it that hands navigation to the caller.
 */
package app.ui.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * Holds no state: a click only invokes navigateToConsulta, so the caller decides where it leads.
 */
@Composable
fun ConsultaScreen(navigateToConsulta: () -> Unit) {
    // The column has 16 dp padding on every side and centers both the text and the button
    // horizontally.
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.app_consulta), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(32.dp))
        // Uses primaryContainer as the fill and onPrimaryContainer for the label, so the pair's
        // contrast comes from the theme.
        Button(
            onClick = navigateToConsulta,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            Text(text = stringResource(R.string.action_menu_consulta))
        }
    }
}
