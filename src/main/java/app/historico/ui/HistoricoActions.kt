package app.historico.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The spinner shows at once; the job is started from the card's scope.
internal fun toggleFavorite(coroutineScope: CoroutineScope, favoriteState: MutableState<Boolean>, sharedViewModel: MainViewModel, item: Historico, checked: Boolean) {
    favoriteState.value = true
    coroutineScope.launch { ToggleFavoriteJob(sharedViewModel, item, checked, favoriteState).run() }
}

// The question goes back into the prompt field and the prompt screen is asked for; the card's
// spinner stands in for the button until that is done.
@Suppress("UNUSED_PARAMETER")
internal fun reopenConversation(
    sharedViewModel: MainViewModel,
    item: Historico,
    showSearchBar: (Boolean) -> Unit,
    speechEnabledState: MutableState<Boolean>,
    context: Context
) {
    speechEnabledState.value = true
    showSearchBar(true)
    sharedViewModel.showPrompt(TextFieldValue(item.pergunta))
    sharedViewModel.navigateToConsulta()
    speechEnabledState.value = false
}

internal fun shareHistorico(context: Context, sharedViewModel: MainViewModel, item: Historico) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, historicoText(context, item))
    intent.setType("text/plain")
    context.startActivity(Intent.createChooser(intent, null))
    sharedViewModel.logAnalyticsEvent("share_answer_saved")
}

internal fun copyHistorico(clipboard: ClipboardManager, context: Context, item: Historico, sharedViewModel: MainViewModel) {
    clipboard.setText(AnnotatedString(historicoText(context, item)))
    sharedViewModel.logAnalyticsEvent("copy_answer_saved")
}

private fun historicoText(context: Context, item: Historico) =
    context.getString(R.string.share_question_answer_format, item.pergunta, item.resposta)
