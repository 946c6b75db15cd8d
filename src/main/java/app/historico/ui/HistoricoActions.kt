package app.historico.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.history.ShareItemLambda
import app.ui.history.ShareItemSinkLambda
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The spinner shows at once; the job is started from the card's scope.
internal fun toggleFavorite(coroutineScope: CoroutineScope, favoriteState: MutableState<Boolean>, sharedViewModel: MainViewModel, item: Historico, checked: Boolean) {
    favoriteState.value = true
    coroutineScope.launch { ToggleFavoriteJob(sharedViewModel, item, checked, favoriteState).run() }
}

// The question goes back into the prompt field and the prompt screen is asked for.
@Suppress("UNUSED_PARAMETER")
internal fun reopenConversation(
    sharedViewModel: MainViewModel,
    item: Historico,
    showSearchBar: (Boolean) -> Unit,
    speechEnabledState: MutableState<Boolean>,
    context: Context
) {
    showSearchBar(true)
    sharedViewModel.showPrompt(TextFieldValue(item.pergunta))
    sharedViewModel.navigateToConsulta()
}

// The first commit's share and copy of an entry (ShareItemLambda, ShareItemSinkLambda), then their log.
internal fun shareHistorico(context: Context, sharedViewModel: MainViewModel, item: Historico) {
    ShareItemLambda(context, sharedViewModel, item, 0).invoke()
    sharedViewModel.logAnalyticsEvent("share_answer_saved")
}

internal fun copyHistorico(clipboard: ClipboardManager, context: Context, item: Historico, sharedViewModel: MainViewModel) {
    ShareItemSinkLambda(clipboard, context, item, sharedViewModel, 0).invoke()
    sharedViewModel.logAnalyticsEvent("copy_answer_saved")
}
