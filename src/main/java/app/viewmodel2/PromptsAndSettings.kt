package app.viewmodel2

import androidx.lifecycle.viewModelScope
import app.database.PromptEntity
import app.paywall.PremiumState
import app.subscription.ResponseConfig
import app.ui.state.PromptsState
import app.ui.tooltip.TooltipState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The answer options', the custom prompts' and the settings' view model steps, under the names their callers use.

/**
 * At start, the stored settings come back into the state (Enter sends, don't save history, the answer style), and
 * the saved prompts are listed, most recently used first, as the prompts table changes.
 */
internal fun MainViewModel.loadSettings() {
    viewModelScope.launch {
        userPreferences.enterSendFlow.collect { enabled -> mutableMainState.update { it.copy(sendEnter = enabled ?: false) } }
    }
    viewModelScope.launch {
        userPreferences.naoSalvarHistoricoFlow.collect { salvar -> mutableMainState.update { it.copy(naoSalvarHistorico = salvar ?: false) } }
    }
    viewModelScope.launch {
        // The style is stored as its ordinal; an unknown one gives the default style.
        userPreferences.configRespostaFlow.collect { ordinal ->
            val config = ResponseConfig.entries.firstOrNull { it.ordinal == ordinal } ?: ResponseConfig.PADRAO
            mutableMainState.update { it.copy(configResposta = config) }
        }
    }
    viewModelScope.launch { promptsQueryContinuation(this@loadSettings) }
}

/** The answer style chosen: the next question's instruction follows it, and it is kept for the next start. */
fun MainViewModel.setConfigResposta(config: ResponseConfig) {
    mutableMainState.update { it.copy(configResposta = config) }
    saveConfigResposta(config)
}

/** Keeps the answer style for the next start. */
fun MainViewModel.saveConfigResposta(config: ResponseConfig) {
    viewModelScope.launch { userPreferences.setConfigResposta(config.ordinal) }
}

fun MainViewModel.getMainStateFlow() = mainStateFlow

/** The paywall's trigger: what opened it. */
fun MainViewModel.logCardImage(trigger: String) = showSnackbar(trigger)

fun MainViewModel.buildUserProfile() = loadUserPlans()

/** A task card applied: the typing screen goes back to its top. No name and e-mail are given: the profile stays. */
fun MainViewModel.saveUserProfile(displayName: String?, email: String?) {
    viewModelScope.launch { scrollToTopEvents.emit(Unit) }
}

/** The custom prompt's off button: the prompt no longer goes with the questions, and the temperature is 0.5 again. */
fun MainViewModel.turnOffPrompt() {
    setOnboardingDone(false)
    purchaseStateFlow.update { it.copy(hasPrompt = false) }
    setScrollProgress(0.5f)
}

// The custom prompts' state, the plan state and the tooltip state, in the getter form their callers use.
fun MainViewModel.getPromptsStateFlow(): MutableStateFlow<PromptsState> = pendingState

fun MainViewModel.getPlanStateFlow(): MutableStateFlow<PremiumState> = mutablePlanState

fun MainViewModel.getTooltipStateFlow() = tooltipStateFlow

val TooltipState.visible: Boolean
    get() = isVisible

/** The premium entitlement is active. */
val PremiumState.isActive: Boolean
    get() = customerInfo?.entitlements?.get("premium")?.isActive == true

/** The prompts list offers to load the prompts again while it holds none. */
val PromptsState.showReload: Boolean
    get() = listPrompts.isEmpty()

val MainViewModel.mutablePrompt: MutableStateFlow<PromptsState>
    get() = pendingState

/** The saved prompts, as the query gives them. */
fun handlePrompts(viewModel: MainViewModel, prompts: List<PromptEntity>) =
    SetHistoryItems(null, viewModel, prompts).invokeSuspend(Unit)

suspend fun MainViewModel.loadPrompts() = promptsQueryContinuation(this)

fun MainViewModel.hideTooltip() = dismissTooltip()

/** The saved prompt chosen. */
fun MainViewModel.setDataPrompt(prompt: PromptEntity) = pendingState.update { it.copy(itemPrompt = prompt) }

/** The prompt just saved, with the id the table gave it, is the chosen one. */
fun MainViewModel.updateRequestTimeJob(prompt: PromptEntity, id: Long) =
    pendingState.update { it.copy(itemPrompt = prompt.copy(id = id)) }

fun MainViewModel.onDeletePrompt(prompt: PromptEntity) {
    viewModelScope.launch { purchaseRepository.promptDao.delete(prompt) }
}
