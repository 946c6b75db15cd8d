/*
 * Draws a function card's body as a centered column of a 40dp icon over the item's description,
 * topped by a title block only for premium items whose dismissed flag is false. The item and the
 * flag come in at construction; dismissed is a MutableState read during composition, so changing
 * its value recomposes the column and adds or drops the title block.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.render.TitleColumn

// Content shown inside a function's OutlinedCard
internal class OutlinedCardContent(
    private val cardState: FunctionItem,
    private val dismissed: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Example: isPremium true and dismissed false gives the title, an 8dp gap, the icon,
            // an 8dp gap and the text; otherwise the column starts at the icon.
            if (cardState.isPremium && !dismissed.value) {
                TitleColumn()
                Spacer(Modifier.height(8.dp))
            }
            Icon(
                cardState.icon,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = cardState.description,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
