/*
 * Asks RevenueCat for offerings up to three times, waiting longer before each retry. The attempt
 * and success counters are Ref boxes, so the loop and the two ScreenLambda callbacks share the
 * same values by reference.
 */
package app.viewmodel2

import app.camera.ScreenLambda
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun offeringsRetryContinuation(viewModel: MainViewModel, delayMillis: Ref.LongRef) {
    val attempt = Ref.IntRef()
    val success = Ref.BooleanRef()
    while (attempt.element < 3 && success.element.not()) {
        try {
            attempt.element += 1
            // An attempt is counted even when the SDK is not configured.
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.getOfferingsWith(ScreenLambda(10, attempt, viewModel, false), ScreenLambda(11, viewModel, success))
            }
        } catch (ignored: Exception) {
            // Only an exception on the third attempt turns sync on.
            if (attempt.element >= 3) {
                viewModel.setSyncEnabled(true)
            }
        }
        // With 1000 ms the loop runs: try, wait 1000, try, wait 2000, try, and no wait follows the
        // last try.
        if (success.element.not() && attempt.element < 3) {
            delay(delayMillis.element)
            delayMillis.element *= 2
        }
    }
}

/** The store's plans for the paywall: [execute] asks for them up to three times, waiting [delayMillis] and then twice that. */
class OfferingsRetryContinuation(private val viewModel: MainViewModel, private val delayMillis: Long) {
    suspend fun execute() {
        offeringsRetryContinuation(viewModel, Ref.LongRef().apply { element = delayMillis })
    }
}
