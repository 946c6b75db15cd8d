/*
 * Puts a flag button under an answer. The button opens an inline card where the user picks one of
 * four reasons, and the fourth reason adds a free text field. All state is local and remembered,
 * so it is lost when the composable leaves the composition. Submitting launches
 * ReportSubmitCoroutine in the composition's scope with the chosen reason's index, the reason
 * texts, the draft, the question and answer, and the open, sent and submitting states. The
 * coroutine gets the same state objects this card reads, so any change it makes shows here.
 */
package app.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.launch

/**
 * The flag under an answer: it opens the report, where the user picks why the answer is wrong (the last reason
 * takes a text) and sends it (ReportSubmitCoroutine).
 */
@Composable
fun ReportAnswer(viewModel: MainViewModel, question: String, answer: String) {
    val scope = rememberCoroutineScope()
    val open = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val sent = remember { mutableStateOf(false) }
    val draft = remember { mutableStateOf(TextFieldValue("")) }
    // -1 means no reason is chosen yet. The submit button stays disabled until an index of 0 or
    // more is set.
    val selected = remember { mutableIntStateOf(-1) }
    // The order fixes the code of each reason; the last one is completed by the draft.
    val reasons = listOf(
        stringResource(R.string.report_reason_incorrect),
        stringResource(R.string.report_reason_offensive),
        stringResource(R.string.report_reason_off_topic),
        stringResource(R.string.report_reason_other),
    )
    // Tapping the flag only sets open to true. It never closes the card; only cancel, or code
    // holding the state, does that.
    TextButton(onClick = { open.value = true }) {
        Icon(Icons.Rounded.Flag, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.report_answer_title))
    }
    // While the card is closed, only the flag is drawn and nothing below this line is composed.
    if (!open.value) return
    // The report opens under the answer, in the screen's own window.
    Card(Modifier.padding(horizontal = 16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.report_answer_subtitle), style = MaterialTheme.typography.titleSmall)
            // The index is the reason's position in the list, and it is what the selection stores.
            // Picking "other" stores 3.
            reasons.forEachIndexed { index, reason ->
                Row(
                    Modifier.selectable(selected.intValue == index) { selected.intValue = index }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = selected.intValue == index, onClick = null)
                    Text(reason, Modifier.padding(start = 8.dp))
                }
            }
            // 3 is the index of the fourth reason. Switching to another reason hides the field,
            // but the draft keeps its text for a later return.
            if (selected.intValue == 3) {
                OutlinedTextField(draft.value, { draft.value = it })
            }
            Row(Modifier.align(Alignment.End)) {
                // Cancel closes the card and clears the choice. The draft, sent and submitting
                // states are left as they are.
                TextButton(onClick = { open.value = false; selected.intValue = -1 }) { Text(stringResource(R.string.cancelar)) }
                // submitting is set before the launch, so the button is disabled from the next
                // recomposition on. The question and answer are wrapped in fresh states on each
                // tap.
                TextButton(
                    onClick = {
                        submitting.value = true
                        scope.launch(
                            block = ReportSubmitCoroutine(
                                viewModel, reasons, viewModel.firebaseAnalytics, selected, draft,
                                mutableStateOf(question), mutableStateOf(answer), sent, open, submitting
                            )
                        )
                    },
                    enabled = selected.intValue >= 0 && !submitting.value
                ) { Text(stringResource(R.string.submit)) }
            }
        }
    }
}
