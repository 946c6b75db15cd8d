/*
 * Wipes the user's local data: saved items, purchase records, preference B, history search,
 * notifications, prompt text, onboarding state and the current question and answer, then returns
 * the store dialog to its start section. The paywall flag is set true before these steps and false
 * after them. Any exception resets that flag and logs an error event instead of the success event.
 * DeleteUserData wraps the same work as a suspend lambda.
 */
package app.viewmodel2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.subscription.ProfileSection
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun deleteUserData(viewModel: MainViewModel) = viewModel.run {
    try {
        setPaywallVisible(true)
        subscriptionRepository.clearSalvos()
        purchaseRepository.clearAll()
        userPreferences.resetPreferenceB()
        searchHistorico("")
        setNotificationsEnabled(false)
        showPrompt(TextFieldValue(""))
        setOnboardingDone(false)
        // Only question, answer and the answer menu flag are cleared; every other history field
        // keeps its value.
        historicoState.update { it.copy(pergunta = "", resposta = "", showMenuResposta = false) }
        showStoreDialog(ProfileSection.INICIO)
        setPaywallVisible(false)
        // Launched on its own so the flag update does not hold up the analytics event; an
        // exception inside it is not caught by this try block.
        viewModelScope.launch { updateUserStateFlag(true) }
        analytics.logEvent("delete_data", null)
    } catch (e: Exception) {
        // Clears the flag set at the start, so it does not stay on when a step throws.
        setPaywallVisible(false)
        analytics.logEvent("delete_data_error", null)
    }
}

/** deleteUserData as the coroutine body that the Java actions launch (PremiumStateAction). */
class DeleteUserData(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        deleteUserData(viewModel)
    }
}
