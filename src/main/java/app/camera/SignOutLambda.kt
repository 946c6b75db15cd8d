/*
 * A click handler that sets the confirmation flag synchronously, then logs the analytics event in
 * a coroutine on the given scope.
 */
package app.camera

import androidx.compose.runtime.MutableState
import app.signin.LogLogoutEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the sign-out confirmation and logs the "logout" event.
 */
class SignOutLambda(
    private val scope: CoroutineScope,
    private val confirmationState: MutableState<Boolean>,
    private val analytics: FirebaseAnalytics
) : () -> Unit {
    override fun invoke() {
        // This is set before the launch, so the dialog opens even if the scope is already
        // cancelled and the log never runs.
        confirmationState.value = true
        scope.launch {
            LogLogoutEvent(analytics, null).invoke(this, null)
        }
    }
}
