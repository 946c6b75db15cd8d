/*
 * Handles a restore-subscription click as a plain function object. A user who is already
 * subscribed only gets a toast. Otherwise a signed-in, non-anonymous user restores at once. Anyone
 * else gets loading switched on and restorePurchases parked in restoreAction for other code to
 * run. Both variants behave the same and differ only in the analytics event name they log.
 */
package app.paywall

import android.content.Context
import br.com.velnodor.ajudaai.R
import app.viewmodel2.MainViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Firebase
import com.google.firebase.auth.auth

internal class RestoreClickHandler(
    private val variant: Int,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val subscribedState: State<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val restoreAction: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        // Variant 0 logs the paywall event; every other value, including the 1 that
        // RestoreSubscriptionCard passes, logs the manager event.
        when (variant) {
            0 -> {
                // subscribedState is read at click time, so the handler sees the current value
                // rather than the one it held when built.
                if (subscribedState.value) {
                    viewModel.showToast(
                        context.getString(R.string.text_offer_already_active)
                    )
                } else {
                    // A signed-in, non-anonymous user restores at once. Otherwise loading is
                    // switched on and restorePurchases is left in restoreAction instead of
                    // being called here.
                    val hasValidUser =
                        (Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous != true)
                    if (hasValidUser) {
                        viewModel.restorePurchases()
                    } else {
                        loadingState.value = true
                        restoreAction.value = viewModel::restorePurchases
                    }
                    // The event is logged on both the immediate and the deferred restore path, but
                    // not when the user is already subscribed.
                    viewModel.logAnalyticsEvent("click_restore_subscription_paywall")
                }

            }
            else -> {
                if (subscribedState.value) {
                    viewModel.showToast(
                        context.getString(R.string.text_offer_already_active)
                    )
                } else {
                    // A null user and an anonymous user both fail this test and take the deferred
                    // path.
                    val hasValidUser =
                        (Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous != true)
                    if (hasValidUser) {
                        viewModel.restorePurchases()
                    } else {
                        loadingState.value = true
                        restoreAction.value = viewModel::restorePurchases
                    }
                    viewModel.logAnalyticsEvent("click_restore_subscription_manager")
                }

            }
        }
    }
}
