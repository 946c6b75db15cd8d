/*
 * Renders one store product as card content, reading the shared selected-product and
 * SavingsPercents states on each recomposition. The product's ISO 8601 period picks at most one
 * full-width surface (monthly, six-month or yearly). That surface uses a resource colour when this
 * product equals the selected one and the theme's secondary colour otherwise. The six-month and
 * yearly surfaces pass the selection state to PeriodSurfaceContent with index 0 or 1. A centred
 * column then shows the price, sized by its length and bold when selected, and the period text
 * from the view model's formatPeriod.
 */
package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.models.StoreProduct

/**
 * Outlined card content for one product: a period-specific surface, the formatted price
 * and the formatted period, with larger padding and weight when the product is selected.
 */
class ProductItemContent(
    val product: StoreProduct,
    val selectedProduct: State<StoreProduct?>,
    val selectionState: State<SavingsPercents>,
    val formatter: MainViewModel
) {

    @Composable
    operator fun invoke() {
            // Each period check compares the exact ISO 8601 string, so a null period or any other
            // value, such as P3M, gets no surface, only the column below.
            val period = product.period
            val isMonthly = period?.iso8601 == "P1M"
            if (isMonthly) {
                val fillModifier = Modifier.fillMaxWidth()
                val color: Color
                // Selection is decided by equality with the shared state's value, so a null
                // selection leaves every card in the secondary colour.
                if (selectedProduct.value == product) {
                    color = colorResource(2131034185)
                } else {
                    color = MaterialTheme.colorScheme.secondary
                }
                Surface(fillModifier, color = color, content = ProductItemComposables.monthlyContent)
            }

            val period6 = product.period
            val isSixMonths = period6?.iso8601 == "P6M"
            if (isSixMonths) {
                val fillModifier = Modifier.fillMaxWidth()
                val color: Color
                if (selectedProduct.value == product) {
                    color = colorResource(2131034185)
                } else {
                    color = MaterialTheme.colorScheme.secondary
                }
                // Index 0 goes to the six-month surface and 1 to the yearly one below; both read
                // the same selectionState.
                Surface(fillModifier, color = color) { PeriodSurfaceContent(selectionState, 0)() }
            }

            val period12 = product.period
            if (period12?.iso8601 == "P1Y") {
                val fillModifier = Modifier.fillMaxWidth()
                val color: Color
                if (selectedProduct.value == product) {
                    color = colorResource(2131034185)
                } else {
                    color = MaterialTheme.colorScheme.secondary
                }
                Surface(fillModifier, color = color) { PeriodSurfaceContent(selectionState, 1)() }
            }

            // The selected card gets 16.dp padding on every side and the others 8.dp, so the
            // selected card stands out larger.
            val modifier = Modifier.padding(if (selectedProduct.value == product) 16.dp else 8.dp)
            val fillModifier = Modifier.fillMaxWidth()
            Column(modifier.then(fillModifier), Arrangement.Center, Alignment.CenterHorizontally) {

            val formatted = product.price.formatted
            val priceStyle = if (selectedProduct.value == product) {
                MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            } else {
                MaterialTheme.typography.titleMedium
            }

            // Longer price strings get a smaller font size
            val formatted2 = product.price.formatted
            // Thresholds are checked from longest down: "R$ 1.234,56" has 11 characters, fails
            // >13, >12 and >11, passes >9 and gets 15.sp; 9 characters give 17.sp and 8 or fewer
            // give 18.sp.
            val priceFontSize = if (formatted2.length > 13) {
                11.sp
            } else if (formatted2.length > 12) {
                12.sp
            } else if (formatted2.length > 11) {
                13.sp
            } else if (formatted2.length > 9) {
                15.sp
            } else {
                if (formatted2.length > 8) {
                    17.sp
                } else {
                    18.sp
                }
            }
            // The explicit fontSize takes precedence over the style's own size, so only the weight
            // comes from priceStyle.
            Text(formatted, fillModifier, fontSize = priceFontSize, textAlign = TextAlign.Center, style = priceStyle)

            // A missing period reaches formatPeriod as an empty string instead of null.
            val periodIso = product.period?.iso8601 ?: ""
            val formattedPeriod = formatter.formatPeriod(periodIso, true)
            val periodStyle = MaterialTheme.typography.titleMedium
            Text(formattedPeriod, textAlign = TextAlign.Center, style = periodStyle)
            }
    }
}
