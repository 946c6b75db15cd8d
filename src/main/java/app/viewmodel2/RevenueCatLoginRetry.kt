/*
 * Logs the current Firebase user into RevenueCat, provided that user exists and is not anonymous.
 * When the login call can be made, LoginRetryHandler gets the errors and TicketMapper gets the
 * success result. When Purchases is not configured or the call throws, a RetryLoginRunnable is
 * posted to the main looper with 0 or 1 as its third argument. Retries stop once attempt reaches
 * 3, and each way of giving up logs its own analytics event.
 */
package app.viewmodel2

import android.os.Handler
import android.os.Looper
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import java.util.Locale

internal suspend fun RevenueCatLoginRetry(attempt: Int, viewModel: MainViewModel) {
    val currentUser = Firebase.auth.currentUser
    // A null or anonymous user never reaches RevenueCat and only produces the user_null event.
    if (currentUser != null && !currentUser.isAnonymous) {
        try {
            // sharedInstance is read only after Purchases reports itself configured.
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.logInWith(
                    currentUser.uid,
                    LoginRetryHandler(attempt, viewModel),
                    TicketMapper(currentUser, viewModel, 1),
                )
            } else if (attempt < 3) {
                // Exponential backoff: 1s, 2s, 4s
                val delay = Math.pow(2.0, attempt.toDouble()).toLong() * 1000L
                Handler(Looper.getMainLooper()).postDelayed(RetryLoginRunnable(viewModel, attempt, 0), delay)
            } else {
                viewModel.logAnalyticsEvent("error_login_revenue_cat_not_configured")
            }
        } catch (e: Exception) {
            if (attempt < 3) {
                // A thrown exception uses the same 1s, 2s, 4s schedule as the not-configured path.
                val delay = 1000L * Math.pow(2.0, attempt.toDouble()).toLong()
                Handler(Looper.getMainLooper()).postDelayed(RetryLoginRunnable(viewModel, attempt, 1), delay)
            } else {
                val message = e.message
                // A null message makes reason null, so string concatenation yields
                // error_login_revenue_cat_null.
                val reason = if (message != null) {
                    j7.j_2.o0(10, message).lowercase(Locale.ROOT)
                } else {
                    null
                }
                viewModel.logAnalyticsEvent("error_login_revenue_cat_" + reason)
            }
        }
    } else {
        viewModel.logAnalyticsEvent("error_login_revenue_cat_user_null")
    }
}
