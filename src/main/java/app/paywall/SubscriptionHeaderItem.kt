/*
 * Draws a paywall header inside a lazy list item: a tinted icon, a centered title whose subtitle
 * part is bold, and below them a staggered grid of the offers. The outer column holds two blocks.
 * An inner centered column holds the icon and title, and the grid sits beneath it. The grid's
 * column layout comes from SubscriptionGridCells. Its item content is built from offerList and
 * remembered, so it is rebuilt only when that list changes.
 */
package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.velnodor.ajudaai.R
import grid.SubscriptionGridCells
import icons.headerIcon

@Composable
fun LazyItemScope.SubscriptionHeaderItem(offerList: List<OfferList>) {
    // The 8 dp padding applies around both the header block and the grid.
    Column(modifier = Modifier.padding(8.dp).fillMaxWidth()) {
        // This inner column centers the icon and title on both axes, independent of the grid
        // below.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Icon(
                imageVector = headerIcon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = colorResource(id = R.color.seed),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.appwall_title))
                    // Keeps the title and the bold subtitle from running together in the one text.
                    append(" ")
                    // The span starts from bodyMedium, the style the whole Text uses, so the
                    // subtitle matches the title's size and differs only in weight.
                    withStyle(MaterialTheme.typography.bodyMedium.toSpanStyle().copy(fontWeight = FontWeight.Bold)) {
                        append(stringResource(id = R.string.appwall_title_subtitle))
                    }
                },
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(letterSpacing = 0.2.sp),
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The max height gives the vertically scrolling grid a bounded height. Compose requires
        // this when a lazy grid sits inside an enclosing vertical lazy list, which would otherwise
        // measure it with unbounded height. The 600 dp width cap keeps the grid from stretching on
        // wide screens, and it stays centered.
        LazyVerticalStaggeredGrid(
            columns = SubscriptionGridCells(),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .heightIn(max = 1200.dp)
                .widthIn(max = 600.dp),
            content = remember(offerList) { OfferListContent(offerList, 1) },
        )
    }
}
