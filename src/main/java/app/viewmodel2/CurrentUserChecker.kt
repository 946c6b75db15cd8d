/*
 * Acts on the current Firebase user once ticket loading is idle. A non-anonymous user goes to
 * MainViewModel.onUserSignedIn. A missing or anonymous user triggers a preferences reload on the
 * IO dispatcher. The class is a suspend function of CoroutineScope, so it can be passed straight
 * to a coroutine builder. Whenever mainState shows showLoadingTickets, execute first waits for
 * loading to end.
 */
package app.viewmodel2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class CurrentUserChecker(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form that ConsentRewardListener launches once a rewarded ad's reward is earned. */
    constructor(viewModel: MainViewModel, completion: Continuation<Unit>?) : this(viewModel)

    /**
     * The scope is ignored, so execute runs in the caller's coroutine.
     */
    override suspend fun invoke(p1: CoroutineScope) = execute()

    suspend fun execute() {
        val currentUser = viewModel.firebaseAuth.currentUser
        if (currentUser != null && !currentUser.isAnonymous) {
            if (!viewModel.mainState.value.showLoadingTickets) {
                MainViewModel.onUserSignedIn(viewModel, currentUser)
            } else {
                // first suspends until an emitted state has showLoadingTickets false, then uses
                // the user read before the wait, whereas the anonymous branch rereads it.
                viewModel.mainState.first { !it.showLoadingTickets }
                MainViewModel.onUserSignedIn(viewModel, currentUser)
            }
        } else if (!viewModel.mainState.value.showLoadingTickets) {
            withContext(Dispatchers.IO) {
                SessionRefreshWorker(viewModel).execute()
            }
        } else {
            // Waits until ticket loading ends, then rereads the user because it may have
            // signed in meanwhile.
            viewModel.mainState.first { !it.showLoadingTickets }
            val newUser = viewModel.firebaseAuth.currentUser
            if (newUser != null && !newUser.isAnonymous) {
                MainViewModel.onUserSignedIn(viewModel, newUser)
            } else {
                withContext(Dispatchers.IO) {
                    ForcedRefreshWorker(viewModel).execute()
                }
            }
        }
    }
}
