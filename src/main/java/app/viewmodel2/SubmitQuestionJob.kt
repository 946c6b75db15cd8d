/*
 * Runs the question-submission flow: a chain of guard checks inside a labelled run block either
 * stops early, with a toast or text change and a status string, or builds the final query and
 * launches the helper coroutines that send it and reset the screen. Each guard reads the view
 * model's flows again with .value, so it sees the state current at that moment. After the block,
 * the status is logged to Firebase Analytics in its own coroutine, whichever branch ended the run.
 * An exception thrown before that launch ends the function with no event logged.
 */
package app.viewmodel2

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.subscription.HomeScreen
import app.subscription.PromptScreens
import app.ui.state.ServerStatus
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Valida a pergunta do usuário e dispara o envio para a IA.
 */
suspend fun SubmitQuestionJob(
    viewModel: MainViewModel,
    context: Context
) {
    // Resultado do envio, registrado no evento de analytics
    var analyticsStatus = ""

    // This try covers only code running in this coroutine; failures inside the coroutines launched
    // in viewModelScope go to that scope, not to this catch.
    try {
        // return@run leaves only this block, so every early exit still reaches the analytics
        // launch with the status it set.
        run {
            // 1. Definição do limite de caracteres conforme o plano do usuário
            val maxQueryLen = if (viewModel.mainState.value.isPremium) 16000 else 2500

            viewModel.setMenuOpen(false)

            // The guards run in order and the first match wins, so a loading-tickets state is
            // reported even when the server is also in error.
            if (viewModel.mainState.value.showLoadingTickets) {
                viewModel.showToast(context.getString(R.string.popup_ticket_initializing))
                analyticsStatus = "tickets_loading"
                return@run
            }

            if (viewModel.logState.value.value.status == ServerStatus.LOADING) {
                viewModel.showToast(context.getString(R.string.popup_sistem_initializing))
                analyticsStatus = "server_initializing"
                return@run
            }

            if (viewModel.logState.value.value.status == ServerStatus.ERROR) {
                viewModel.showToast(context.getString(R.string.popup_sistem_initializing_error))
                analyticsStatus = "server_error"
                return@run
            }

            if (viewModel.logState.value.value.status == ServerStatus.UNSUPPORTED_COUNTRY) {
                viewModel.showToast(context.getString(R.string.popup_sistem_not_supported))
                analyticsStatus = "country_unsupported"
                return@run
            }

            // The trimmed text drives the blank checks and the final query, while the length check
            // below uses the raw input.
            val sanitizedQuestion = viewModel.purchaseStateFlow.value.input.trim().toString()

            // Sem tíquetes e sem plano premium: exibe o aviso de fim de tíquetes
            if (!viewModel.mainState.value.hasTickets && !viewModel.mainState.value.isPremium) {
                // This runs before the empty-question check, so a user who has no tickets and is
                // not premium gets the ticket-end notice even with an empty question.
                viewModel.setNotified(true)
                viewModel.logAnalyticsEvent("show_ticket_end")
                analyticsStatus = "ticket_end"
                return@run
            }

            // Pergunta vazia e sem imagem anexada
            if (viewModel.purchaseStateFlow.value.input.isBlank() && viewModel.mainState.value.imageCropped.isEmpty()) {
                // Shows one message, keeps isRestoring true for 1500 ms, then shows a second one;
                // the caller stays suspended for that whole time.
                viewModel.setUserName(context.getString(R.string.popup_empty_question))

                viewModel.isRestoring = true

                delay(1500)

                viewModel.isRestoring = false

                viewModel.setUserName(context.getString(R.string.popup_empty_query))

                analyticsStatus = "empty_question"
                return@run
            }

            // The raw length counts surrounding spaces: on the free plan, 2,498 letters plus 3
            // spaces make 2,501 and are rejected. No status is set here, so the event logs an
            // empty send_result.
            if (viewModel.purchaseStateFlow.value.input.length > maxQueryLen) {
                viewModel.showToast(context.getString(R.string.popup_query_length_aborted, maxQueryLen.toString(), viewModel.purchaseStateFlow.value.input.length.toString()))
                viewModel.setErrorShown(true)
                return@run
            }

            // Limite de 500 caracteres para o prompt personalizado
            if (viewModel.pendingState.value.prompt.text.length > 500) {
                viewModel.showToast(context.getString(R.string.popup_query_length_aborted, "500", viewModel.pendingState.value.prompt.text.length.toString()))
                viewModel.refreshItem(0)

                // Move o cursor para o fim do prompt antes de abrir a edição
                viewModel.showPrompt(viewModel.pendingState.value.prompt.copy(selection = TextRange(viewModel.pendingState.value.prompt.text.length, viewModel.pendingState.value.prompt.text.length)))
                // The work after this delay happens only after the prompt has been set with the
                // cursor at its end.
                delay(500)

                // The try covers only the launch call, not failures inside the launched coroutine.
                try {
                    viewModel.viewModelScope.launch { EmitEmailFlagContinuation(viewModel) }
                } catch (e: Exception) {
                }

                analyticsStatus = "prompt_limit"
                return@run
            }

            // The keyboard is hidden; a failure there doesn't stop the submission.
            try {
                viewModel.setKeyboardVisible(false)
            } catch (e: Exception) {
            }

            viewModel.setPlanLoading(false)

            viewModel.viewModelScope.launch { EmitStateErrorContinuation(viewModel, "") }

            if (!viewModel.mainState.value.keepUiState) viewModel.resetUiState()

            // Com imagem e sem texto, usa o prompt personalizado ou um pedido padrão de descrição
            var modifiedQueryCustom = if (viewModel.mainState.value.imageCropped.isNotEmpty() && sanitizedQuestion.isBlank()) {
                // Example: with an image, a blank question and the prompt "Translate", the query
                // becomes "Translate"; if the prompt is also blank, the describe-image string is
                // used.
                viewModel.pendingState.value.prompt.text.ifBlank { context.getString(R.string.popup_describe_image) }
            } else {
                sanitizedQuestion
            }

            // Instrução de formato da resposta conforme a configuração escolhida
            val lengthInstruction = context.getString(R.string.history_info)
            // The when is used as a value, so every ResponseConfig needs a branch.
            val queryInjection = when (viewModel.mainState.value.configResposta) {
                app.subscription.ResponseConfig.PADRAO -> lengthInstruction
                app.subscription.ResponseConfig.EXPLICAR -> context.getString(R.string.action_explain_history, lengthInstruction)
                app.subscription.ResponseConfig.SOMENTE_RESULTADO -> context.getString(R.string.action_short_history, lengthInstruction)
            }

            var customPrompt = viewModel.pendingState.value

            // A prompt counts as personalized only while showPrompts is on and its text is not
            // blank.
            val isPersonalized = customPrompt.showPrompts && !customPrompt.prompt.text.isBlank()
            val personalizedAppendix = customPrompt.prompt.text

            // Prefixa a pergunta com o prompt personalizado
            if (isPersonalized && !sanitizedQuestion.isBlank()) {
                modifiedQueryCustom = "$personalizedAppendix: \"$modifiedQueryCustom\""
            }

            if (viewModel.pendingState.value.showSave) {
                viewModel.loadCurrentUser()
                viewModel.viewModelScope.launch { UpdateSaveFlagJob(viewModel, false) }
            }

            // The prompt is cleared only after personalizedAppendix was read, so the coroutines
            // below still receive the earlier text.
            viewModel.showPrompt(TextFieldValue(""))

            // These launches do not wait for each other, so their effects can interleave with the
            // setters that follow.
            viewModel.viewModelScope.launch { AlarmSuppressionNoOp(viewModel, isPersonalized) }

            viewModel.viewModelScope.launch { ConfigVolumeMapContinuation(viewModel, personalizedAppendix) }

            viewModel.viewModelScope.launch { UxpticalStabilizationEngine(viewModel, queryInjection, modifiedQueryCustom) }

            // Runs the same continuation as the launch before resetUiState, this time with the
            // trimmed question instead of an empty string.
            viewModel.viewModelScope.launch { EmitStateErrorContinuation(viewModel, sanitizedQuestion) }

            viewModel.viewModelScope.launch { ShuffleCameraFlag(viewModel, false) }

            viewModel.setPlanLoading(true)

            viewModel.searchHistorico("")

            viewModel.setAdsShown(false)

            viewModel.setSubscriptionActive(false)

            viewModel.setErrorShown(true)

            viewModel.setOnboardingDone(false)

            viewModel.setEmailVerified(false)

            // The lambda delays the HISTORY call until AssignStateCoroutine invokes it.
            val historyAction = { HISTORY(viewModel) }
            viewModel.viewModelScope.launch { AssignStateCoroutine(viewModel, historyAction) }

            delay(500)

            // indexOf returns -1 if HomeScreen is not in PromptScreens.screens.
            viewModel.refreshItem(PromptScreens.screens.indexOf(HomeScreen))
            // The success status is set only after every step and the 500 ms wait have finished.
            analyticsStatus = "success"
        }

        // Registro assíncrono do resultado do envio no Analytics
        viewModel.viewModelScope.launch {
            // The values are read when this coroutine runs, so they reflect any state changes made
            // in the run block.
            Bundle().apply {
                putString("send_result", analyticsStatus)
                putString("query_origin", viewModel.mainState.value.origemConsulta.name)
                putString("use_personalized_prompt", (!viewModel.pendingState.value.prompt.text.isBlank()).toString())
            }.also { viewModel.firebaseAnalytics.logEvent("send_question", it) }
        }
    } catch (exception: Exception) {
        // Falhas durante o envio são ignoradas e nenhum evento é registrado
    }
}
