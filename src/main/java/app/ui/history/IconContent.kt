/*
 * Supplies the decorative search icon that SearchBarContent places at the start of the search
 * field.
 */
package app.ui.history

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object IconContent {
    @Composable
    fun Content() {
        // The Row adds 16 dp on each side of the 24 dp icon, so it is 56 dp wide.
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
