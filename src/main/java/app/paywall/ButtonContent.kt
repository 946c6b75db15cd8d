/*
 * Draws the content of a button as a centred column: a row with an icon and a bold headline, plus
 * a price line below it while busy is true. The caller owns the three MutableState holders and the
 * view model, and this composable only reads them, so a write to busy, planName or product
 * elsewhere recomposes the label. The price line joins the product's formatted price with the view
 * model's formatPeriod text for the product's ISO 8601 period.
 */
package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.models.StoreProduct
import androidx.compose.runtime.MutableState
import br.com.velnodor.ajudaai.R

/**
 * It is declared on RowScope so it can only be called from Row-based content, but the body never
 * uses the receiver and lays itself out in its own Column.
 */
@Composable
fun RowScope.ButtonContent(
    formatter: MainViewModel,
    busy: MutableState<Boolean>,
    planName: MutableState<String>,
    product: MutableState<StoreProduct?>
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = t0.Y_2.a(), contentDescription = null)

            Spacer(modifier = Modifier.width(8.dp))

            // When busy, the headline joins the continuing string, a space, the plan name and an
            // exclamation mark, so a plan name of "Annual" gives "<continuing> Annual!"; otherwise
            // it shows only the upgrade string.
            Text(
                text =
                    if (busy.value)
                        stringResource(R.string.continuing) + " " + planName.value + "!"
                    else
                        stringResource(R.string.upgrade),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.2.sp
                )
            )
        }
        // The second line is added only while busy is true, so the column grows by a 4 dp spacer
        // and the price line when busy flips.
        if (busy.value) {
            Spacer(modifier = Modifier.height(4.dp))

            // This builds "<per> <price> <period>", and a missing period is passed to formatPeriod
            // as an empty string with abbreviate set to false.
            val text = stringResource(R.string.per) + " " + product.value?.price?.formatted + " " +
                    formatter.formatPeriod(product.value?.period?.iso8601 ?: "", abbreviate = false)


            // At 13 sp in labelMedium, the price line stays smaller than the 17 sp headline above
            // it.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.surface,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 13.sp,
                    letterSpacing = 0.2.sp
                )
            )
        }
    }
}
