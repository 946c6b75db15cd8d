/*
 * Stacks a spacer above CameraBalloonScreen in a Column. The caller's MainViewModel is passed
 * straight through, so the balloon screen shares that same instance.
 */
package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.subscription.CameraBalloonScreen
import app.viewmodel2.MainViewModel

@Composable
fun AnimatedVisibilityContent(viewModel: MainViewModel) {
    Column {
        Spacer(modifier = Modifier.padding(horizontal = 16.dp))
        CameraBalloonScreen(viewModel)
    }
}
