/*
 * Returns a suspend block that checks the loading state each time it runs. If the status is ERROR,
 * it shows a bottom toast with a string resource and logs a "prompts_error" analytics event.
 */
package app.subscription

import android.content.Context
import androidx.compose.runtime.State
import app.ui.state.LoadStatus
import app.ui.state.LoadingState
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun errorMessageLambda(
    sharedViewModel: MainViewModel,
    context: Context,
    scope: CoroutineScope,
    loadingState: State<LoadingState>,
    analytics: FirebaseAnalytics
): suspend CoroutineScope.() -> Unit = {
    if (loadingState.value.status == LoadStatus.ERROR) {
        val string = context.getString(2131689931)
        sharedViewModel.showBottomToastMessage(string)
        // The analytics call runs in a separate coroutine on the given scope, so the block does
        // not wait for it after asking for the toast.
        scope.launch {
            analytics.logEvent("prompts_error", null)
        }
    }
}
