package app.viewmodel2

import app.gpt.jpegBytes
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import java.util.UUID
import kotlinx.coroutines.flow.update

// The steps SubmitQuestionJob launches, under the names it gives them.

/** The question of the answer's question card. */
internal fun EmitStateErrorContinuation(viewModel: MainViewModel, question: String) =
    SetErrorTextUpdate(null, viewModel, question).invokeSuspend(Unit)

/** The custom prompt that went with the question. */
internal fun ConfigVolumeMapContinuation(viewModel: MainViewModel, prompt: String) =
    SetMessageUpdate(null, viewModel, prompt).invokeSuspend(Unit)

/** Whether a custom prompt went with the question. */
internal fun AlarmSuppressionNoOp(viewModel: MainViewModel, hasPrompt: Boolean) =
    ClearSelection(null, viewModel, hasPrompt).invokeSuspend(Unit)

/** The suggestion card. */
internal fun ShuffleCameraFlag(viewModel: MainViewModel, showSugestao: Boolean) =
    SetMessageFlagUpdate(null, viewModel, showSugestao).invokeSuspend(Unit)

/** The offer to save the custom prompt. */
internal fun UpdateSaveFlagJob(viewModel: MainViewModel, showSave: Boolean) =
    SetOfflineFlagJob(null, viewModel, showSave).invokeSuspend(Unit)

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
    val id = UUID.randomUUID().toString()
    // The question's images are stored as JPEG files under historico_images/; the entry keeps their names.
    val imagens = viewModel.mainState.value.imageCropped.takeIf { viewModel.firebaseAuth.currentUser != null }
        ?.mapIndexed { index, bitmap ->
            "${id}_$index.jpg".also { Firebase.storage.reference.child("historico_images/$it").putBytes(bitmap.jpegBytes()) }
        }
    val historico = Historico(
        id,
        viewModel.purchaseStateFlow.value.question,
        imagens?.ifEmpty { null },
        answer.resposta,
        System.currentTimeMillis(),
        false
    )
    viewModel.historicoState.update { it.copy(idHistorico = historico.id) }
    viewModel.saveHistorico(historico)
}
