/*
 * Sends every emission of the view model's paywallState flow to one AdEventHandler, built once
 * from all the UI handles passed in.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.viewmodel2.MainViewModel
import app.tabs.ScreenFactories
import br.com.velnodor.ajudaai.data.SubscriptionState
import kotlinx.coroutines.CoroutineScope

suspend fun collectSubscription(viewModel: MainViewModel, scope: CoroutineScope, callbacks: ScreenFactories, loaderLabel: Context, dialogs: SnackbarHostState, subscriptionState: State<SubscriptionState>) {
    // collect suspends the caller for as long as the flow keeps emitting.
    viewModel.paywallState.collect(
        AdEventHandler(scope, callbacks, loaderLabel, dialogs, viewModel, subscriptionState)
    )
}
