/*
 * Clears saved items, purchase records and preference B, in that order. These are the first
 * storage steps of deleteUserData, without its UI or analytics changes. ClearDataTask runs the
 * sequence as a suspend lambda and ignores its continuation argument.
 */
package app.viewmodel2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun initialSetupSequence(viewModel: MainViewModel) = viewModel.run {
    subscriptionRepository.clearSalvos()
    purchaseRepository.clearAll()
    userPreferences.resetPreferenceB()
}

/** The coroutine that DeleteAccountFlow launches to run [initialSetupSequence]. */
class ClearDataTask(private val viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initialSetupSequence(viewModel)
}
