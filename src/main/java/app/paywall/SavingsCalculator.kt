/*
 * Picks the monthly, six-month and yearly products by ISO 8601 period, publishes the monthly one,
 * and stores each longer plan's percentage saving over paying monthly. Both savings are zero when
 * any of the three prices is missing.
 */
package app.paywall

import com.revenuecat.purchases.models.StoreProduct
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

class SavingsCalculator(
    private val products: List<StoreProduct>,
    private val monthlyProductState: MutableState<StoreProduct?>,
    private val savingsState: MutableState<SavingsPercentages>
) {

    fun calculate() {
        monthlyProductState.value = products.firstOrNull { it.period?.iso8601 == "P1M" }
        val monthly = products.firstOrNull { it.period?.iso8601 == "P1M" }?.price?.amountMicros
        val biannual = products.firstOrNull { it.period?.iso8601 == "P6M" }?.price?.amountMicros
        val annual = products.firstOrNull { it.period?.iso8601 == "P1Y" }?.price?.amountMicros

        val savings = if (monthly != null && biannual != null && annual != null) {
            val m = monthly / 1_000_000.0
            val b = biannual / 1_000_000.0
            val a = annual / 1_000_000.0

            // Percentage saved per month compared to paying the monthly price
            val biannualSavings = ((m - b / 6) / m * 100).roundToInt()
            val annualSavings = ((m - a / 12) / m * 100).roundToInt()
            SavingsPercentages(biannualSavings, annualSavings)
        } else SavingsPercentages(0, 0)

        savingsState.value = savings
    }
}
