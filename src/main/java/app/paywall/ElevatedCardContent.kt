/*
 * Renders the offer list as a lazy column capped at 1200 dp tall, building its item content once
 * and rebuilding it only when offerList changes.
 */
package app.paywall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.ElevatedCardContent(offerList: OfferList) {
    val modifier = Modifier.heightIn(max = 1200.dp)
    val content = remember(offerList) { PlanListContent(offerList) }
    LazyColumn(modifier = modifier, content = content)
}
