/*
 * Lays out an icon, an 8dp gap and a text label in order. The instance is invoked with a RowScope,
 * so it can serve as the content lambda of a Material button.
 */
package app.drawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LabeledButtonContent(val icon: @Composable () -> Unit, val label: String)  {
     @Composable
     operator fun invoke(scope: RowScope) {
        icon()
        // The fixed 8dp gap separates the icon from the label whatever the icon's size.
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}
