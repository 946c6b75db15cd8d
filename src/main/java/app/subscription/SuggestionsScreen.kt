/*
 * Shows a titled list of suggestions, a free-text field that appears only while expanded is true,
 * and a submit button. The list content is built from the suggestions together with
 * selectionState, expanded and scope. Each change to expanded also restarts a focus effect. The
 * submit button is enabled only while selectionState holds an index other than -1. Its action
 * receives every shared state the screen uses, including textValue, pendingState, searchQuery and
 * expanded, so it works with the same state as the list and the field.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.state.AnswerState
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * Every MutableState field is owned by the caller, so a change made here, such as a new selection
 * index or entered text, is visible outside this screen.
 */
class SuggestionsScreen(
    private val suggestions: List<String>,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val selectionState: MutableIntState,
    private val expanded: MutableState<Boolean>,
    private val textValue: MutableState<TextFieldValue>,
    private val viewModel: MainViewModel,
    private val errorMessage: MutableState<Boolean>,
    private val analytics: FirebaseAnalytics,
    private val uiState: MutableState<AnswerState>,
    private val pendingState: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(2131689909), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(2131689957))
            Spacer(Modifier.height(24.dp))
            // Remembered so the scroll position survives recomposition.
            val listState = rememberLazyListState()
            // Cached per suggestions list and scope. A new list rebuilds the item content, while
            // selection and expansion changes travel through the shared state objects instead.
            val listContent = remember(suggestions, scope) {
                PromptCallback(suggestions, selectionState, expanded, scope)
            }
            // heightIn(max = 400.dp) caps the list, so a long list of suggestions scrolls inside
            // it rather than growing past that height.
            LazyColumn(
                modifier = Modifier.heightIn(max = 400.dp),
                state = listState,
                content = listContent
            )
            // The text field and its focusRequester exist in the composition only while expanded
            // is true.
            if (expanded.value) {
                Spacer(Modifier.height(8.dp))
                // Remembered with no keys because textValue is a fixed state object for this
                // instance.
                val onValueChange = remember { TextValueSetter(textValue, 0) }
                TextField(
                    value = textValue.value,
                    onValueChange = onValueChange,
                    modifier = Modifier.focusRequester(focusRequester),
                    placeholder = SuggestionsSingletons.placeholder
                )
                Spacer(Modifier.height(16.dp))
            }
            val focusEffect = remember { FocusEffect(focusRequester, expanded) }
            // Keyed on expanded.value, so the effect is cancelled and relaunched each time the
            // field is shown or hidden.
            LaunchedEffect(key1 = expanded.value, block = focusEffect)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // rememberUpdatedState lets the remembered submit action read the latest answer.
                // The State object itself never changes, so using it as a key below never forces a
                // rebuild.
                val updatedAnswer = rememberUpdatedState(uiState.value.answer)
                val buttonColors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
                // The button stays disabled until a suggestion has been selected
                val hasSelection = selectionState.intValue != -1
                // Rebuilt only when its keys change. The selection, text, query and pending flag
                // are passed as state objects, so later reads see their current values rather than
                // values captured here.
                val onSubmit = remember(scope, viewModel, suggestions, errorMessage, updatedAnswer, analytics) {
                    SubmitSuggestionAction(
                        scope,
                        viewModel,
                        suggestions,
                        analytics,
                        selectionState,
                        textValue,
                        errorMessage,
                        updatedAnswer,
                        pendingState,
                        searchQuery,
                        expanded
                    )
                }
                Button(
                    onClick = onSubmit,
                    enabled = hasSelection,
                    colors = buttonColors,
                    content = SuggestionsSingletons.submitLabel
                )
            }
        }
    }
}
