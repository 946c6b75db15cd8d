/*
 * Wraps a UI state holder and draws its add-more label as padded body text in a column; reading
 * state.value inside the composable makes it recompose when that state changes.
 */
package app.camera

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.main.UiState

class CardContent(
    private val state: MutableState<UiState>
) {
    @Composable
    fun ColumnScope.invoke() {
        // A null label is shown as an empty string, so the padding is kept.
        Text(
            text = state.value.labelAddMoreText ?: "",
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
