/*
 * Sends a report and then resets the report form. The reason is the entry of reportItems at the
 * selector's index; when the index is 3, the draft text is appended after a colon. Sending is
 * launched in the view model's own scope and is not awaited, so the reset and the analytics event
 * happen at once and do not depend on whether sending succeeds.
 */
package app.subscription

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import app.viewmodel2.SendReport
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportSubmitCoroutine(
    private val viewModel: MainViewModel,
    private val reportItems: List<String>,
    private val analytics: FirebaseAnalytics,
    private val selector: MutableIntState,
    private val draftState: MutableState<TextFieldValue>,
    private val questionState: MutableState<String>,
    private val answerState: MutableState<String>,
    private val sentState: MutableState<Boolean>,
    private val openState: MutableState<Boolean>,
    private val submittingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useDraft = selector.intValue == 3
        val selectedIndex = selector.intValue
        // For example, reportItems[3] = "Other" with draft "spam" gives "Other: spam". The index
        // must be valid for reportItems, so a selector still at the -1 that this method stores
        // below would throw here.
        val reportReason = if (!useDraft) reportItems[selectedIndex] else "${reportItems[selectedIndex]}: ${draftState.value.text}"
        val reportQuestion = questionState.value
        val reportAnswer = answerState.value
        viewModel.viewModelScope.launch(
            block = SendReport(viewModel, selectedIndex, reportReason, reportQuestion, reportAnswer, null) as suspend CoroutineScope.() -> Unit
        )
        sentState.value = false
        openState.value = false
        submittingState.value = false
        selector.intValue = -1
        draftState.value = TextFieldValue("")
        // The event is logged with no parameters.
        analytics.logEvent("report_answer", null)
    }
}
