/*
 * Puts caller content inside a Material 3 BasicAlertDialog with 16 dp of outer padding, and passes
 * both the content and the dismiss callback on to ResetPreferenceKContinuation.
 */
package app.render

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(16.dp)
    ) { ResetPreferenceKContinuation(content, onDismissRequest) }
}
