/*
 * Hosts the prompt editor inside an outlined card and owns its local UI state: a focus requester,
 * an expanded flag, a label loaded from a string resource, and an emailOk flag. An effect keyed on
 * the plan state flow runs observePlanState, which receives emailOk. Whenever emailOk is true, a
 * second effect calls requestPromptFocus. All of this state, plus the caller's text and save-panel
 * callbacks, is passed down to PromptEditorContent.
 */
package app.subscription

import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel2.MainViewModel

@Composable
fun PromptScreen(
    modifier: Modifier,
    sharedViewModel: MainViewModel,
    txtPrompt: TextFieldValue,
    setTxtPrompt: (TextFieldValue) -> Unit,
    showPromptSave: Boolean,
    setShowPromptSave: (Boolean) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current

    val scope = rememberCoroutineScope()
    // The label is read from resources on first composition only; remember keeps that value across
    // later recompositions.
    val promptLabel = remember { mutableStateOf(context.getString(2131689960)) }
    val expanded = remember { mutableStateOf(false) }

    val analytics = sharedViewModel.analytics

    // local flags
    val emailOk = remember { mutableStateOf(false) }

    if (emailOk.value) {
        // This effect starts when emailOk becomes true and is cancelled when the flag turns false
        // and the block leaves composition. If emailOk becomes true again, the effect starts
        // afresh.
        LaunchedEffect(Unit) {
            requestPromptFocus(focusRequester, emailOk)
        }
    }

    // react to plan state changes
    LaunchedEffect(sharedViewModel.planStateFlow) {
        observePlanState(sharedViewModel, emailOk)
    }

    OutlinedCard(modifier = modifier) {
        PromptEditorContent(
            focusRequester,
            setTxtPrompt,
            txtPrompt,
            scope,
            sharedViewModel,
            setShowPromptSave,
            context,
            showPromptSave,
            expanded,
            promptLabel,
            emailOk,
            analytics
        )
    }
}
