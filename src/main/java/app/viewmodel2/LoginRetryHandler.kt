/*
 * Serves as the error callback for a RevenueCat login. For an attempt below 3, it posts a
 * RetryLoginRunnable to the main looper after an exponential delay. From attempt 3 on, it logs an
 * analytics event named from the error message.
 */
package app.viewmodel2

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.PurchasesError
import java.util.Locale

internal class LoginRetryHandler(
    val attempt: Int,
    val viewModel: MainViewModel,
) : (PurchasesError) -> Unit {

    override fun invoke(error: PurchasesError) {
        if (attempt < 3) {
            // Exponential backoff: 1s, 2s, 4s
            val delay = 1000L * Math.pow(2.0, attempt.toDouble()).toLong()
            // The third argument is 2 here, while RevenueCatLoginRetry passes 0 or 1 for its own
            // retry paths.
            Handler(Looper.getMainLooper()).postDelayed(RetryLoginRunnable(viewModel, attempt, 2), delay)
        } else {
            // The message goes through o0 with 10, then is lowercased with the root locale, so the
            // event suffix does not depend on the device language.
            val message = j7.j_2.o0(10, error.message).lowercase(Locale.ROOT)
            viewModel.logAnalyticsEvent("error_login_revenue_cat_" + message)
        }
    }
}
