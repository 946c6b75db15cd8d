package android.support.v4.media.session

import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.render.ActionRow

object a_2 {
    // The AI notice: a dialog holding ActionRow, whose button and any dismiss both call onDismiss.
    @JvmStatic
    @Composable
    fun a(onDismiss: () -> Unit) {
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = AlertDialogDefaults.shape, tonalElevation = AlertDialogDefaults.TonalElevation) {
                ActionRow(onDismiss)
            }
        }
    }
}
