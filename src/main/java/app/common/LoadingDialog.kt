/*
 * Shows a message under a spinner in a dialog whose dismiss requests do nothing.
 */
package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.main.LoadingIndicator

@Composable
fun LoadingDialog(message: String) {
    Dialog(onDismissRequest = {}) {
        LoadingIndicator(message)
    }
}
