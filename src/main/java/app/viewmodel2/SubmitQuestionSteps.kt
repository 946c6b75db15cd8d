package app.viewmodel2

import br.com.velnodor.ajudaai.data.Historico
import java.util.UUID
import kotlinx.coroutines.flow.update

// The steps SubmitQuestionJob launches, under the names it gives them.

/** The question of the answer's question card. */
internal fun EmitStateErrorContinuation(viewModel: MainViewModel, question: String) =
    viewModel.purchaseStateFlow.update { it.copy(question = question) }

/** The custom prompt that went with the question. */
internal fun ConfigVolumeMapContinuation(viewModel: MainViewModel, prompt: String) =
    viewModel.purchaseStateFlow.update { it.copy(prompt = prompt) }

/** Whether a custom prompt went with the question. */
internal fun AlarmSuppressionNoOp(viewModel: MainViewModel, hasPrompt: Boolean) =
    viewModel.purchaseStateFlow.update { it.copy(hasPrompt = hasPrompt) }

/** The suggestion card. */
internal fun ShuffleCameraFlag(viewModel: MainViewModel, showSugestao: Boolean) =
    viewModel.purchaseStateFlow.update { it.copy(showSugestao = showSugestao) }

/** The offer to save the custom prompt. */
internal fun UpdateSaveFlagJob(viewModel: MainViewModel, showSave: Boolean) =
    viewModel.pendingState.update { it.copy(showSave = showSave) }

/** Opens the custom prompt for editing. */
internal fun EmitEmailFlagContinuation(viewModel: MainViewModel) = viewModel.setShowPromptDialog(true)

/** Runs [action] once the answer being streamed has ended. */
internal suspend fun AssignStateCoroutine(viewModel: MainViewModel, action: () -> Unit) {
    viewModel.loadJob?.join()
    action()
}

/** Saves the question just answered, with its answer, in the history, unless the settings say not to. */
internal fun HISTORY(viewModel: MainViewModel) {
    val answer = viewModel.historicoState.value
    if (viewModel.mainState.value.naoSalvarHistorico || answer.resposta.isBlank()) return
    val historico = Historico(
        UUID.randomUUID().toString(),
        viewModel.purchaseStateFlow.value.question,
        null,
        answer.resposta,
        System.currentTimeMillis(),
        false
    )
    viewModel.historicoState.update { it.copy(idHistorico = historico.id) }
    viewModel.saveHistorico(historico)
}
