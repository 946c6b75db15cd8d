package app.subscription

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

/**
 * Resets the search state for a new query.
 *
 * - Clears the query text and resets the UI state.
 * - Restores the default prompt and clears the history search.
 * - After a short delay rescans (errors are ignored), hides the premium UI
 *   and logs the analytics event `"click_new_query"`.
 */
internal class ResetQueryCoroutine(
    private val viewModel: MainViewModel,
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.setLoadingVisible(false)
        viewModel.resetH()
        viewModel.setQueryText(TextFieldValue(""))
        viewModel.resetUiState()
        // The refresh runs in viewModelScope and is not awaited. It runs alongside the steps below
        // and is not cancelled if this coroutine is.
        viewModel.viewModelScope.launch { viewModel.refreshResults(false) }
        viewModel.setQueryText(TextFieldValue(""))

        with(viewModel) {
            setUserName(context.getString(R.string.place_to))
            setErrorShown(false)
            setHeaderVisible(true)
            searchHistorico("")
        }

        delay(300L)

        // Any exception from scanImage is swallowed, so premium hiding and logging still run.
        try {
            viewModel.scanImage()
        } catch (e: Exception) {
            // ignored
        }
        viewModel.setPremiumVisible(false)
        viewModel.logAnalyticsEvent("click_new_query")
    }
}
