/*
 * Renders one question with its answer from the shared view model and, below it, either a loading
 * indicator or the answer's actions. The question comes from the purchase state, and the answer
 * and loading flag come from the history state; both are collected with lifecycle awareness. Each
 * UI event from the view model only requests that keyboard focus be cleared, through a flag that a
 * one-shot effect resets.
 */
package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.render.HtmlText
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.launch

@Composable
fun ConsultaScreen(
    modifier: Modifier = Modifier,
    sharedViewModel: MainViewModel
) {

    // Consome os fluxos do ViewModel
    val answerState = sharedViewModel.historicoState.collectAsStateWithLifecycle()
    val purchaseState = sharedViewModel.purchaseStateFlow.collectAsStateWithLifecycle()
    // Each State gets the latest collected value on every recomposition, so the list items read
    // the current text.
    val question = rememberUpdatedState(purchaseState.value.question)
    val answer = rememberUpdatedState(answerState.value.resposta)
    val isLoading = rememberUpdatedState(answerState.value.showLoadingResposta)
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    val context = LocalContext.current

    // Remove o foco quando solicitado
    val clearFocus = remember { mutableStateOf(false) }
    if (clearFocus.value) {
        // Resetting the flag removes this effect from composition, so the next event can set the
        // flag again and launch a fresh effect; without the reset, later events would not clear
        // focus.
        LaunchedEffect(Unit) {
            focusManager.clearFocus()
            clearFocus.value = false
        }
    }

    val events = sharedViewModel.uiEvents
    // Keyed on the flow, so collection starts once and restarts only if a different flow is
    // supplied; the event contents are ignored.
    LaunchedEffect(events) {
        events.collect {
            clearFocus.value = true
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.CenterStart
    ) {
        // Conteúdo principal do LazyColumn
        LazyColumn(
            modifier = Modifier
                .widthIn(max = 720.dp)
                .heightIn(max = 600.dp),
            state = listState
        ) {
            item { Text(question.value, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
            // The minimum height keeps the answer area in place while the answer is still empty.
            item { HtmlText(answer.value, Modifier.heightIn(min = 48.dp).padding(horizontal = 16.dp)) }
            // The loading dots show while the answer streams in; their cancel stops it.
            if (isLoading.value) {
                // Loading takes precedence, so the actions stay hidden while it is true even if
                // some answer text exists; a blank answer with no loading adds nothing below.
                item { LoadingDotsIndicator(sharedViewModel::cancelarResposta) }
            } else if (answer.value.isNotBlank()) {
                // The answer's actions: save, delete, share, copy; report it; start a new question.
                item {
                    // The saved flag comes from the history state, so the form follows saves and
                    // removals as the flow emits.
                    SaveAnswerForm(
                        answerState.value.isSaved, sharedViewModel::removeSalvo, { sharedViewModel.onSaveSalvo() },
                        sharedViewModel::clearResposta, false, {}, question.value, answer.value, {}, { sharedViewModel.showToast(it) }
                    )
                }
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ReportAnswer(sharedViewModel, question.value, answer.value)
                        // The weighted spacer pushes the new-question button to the row's end.
                        Spacer(Modifier.weight(1f))
                        // Runs in the view model's scope, so the reset is not cancelled if this
                        // screen leaves composition partway through.
                        TextButton(onClick = { sharedViewModel.viewModelScope.launch { ResetQueryCoroutine(sharedViewModel, context)() } }) {
                            Text(stringResource(R.string.action_menu_consulta))
                        }
                    }
                }
            }
        }
    }
}

/** Sets one of the screen's Boolean states, as SignOutSuspend and ClearInputCoroutine raise theirs. */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
