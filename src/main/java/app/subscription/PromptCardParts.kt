package app.subscription

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import app.viewmodel2.UpdateSaveFlagJob
import app.viewmodel2.historicoSaver
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.source.local.prompts.Prompts
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The custom prompt's card: its field, the save button while there is something new to save, and the off button. */
@Composable
internal fun PromptCard(viewModel: MainViewModel) {
    val promptsState by viewModel.pendingState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // The field's label, which a blank prompt saved turns into its error for a moment.
    val label = remember { mutableStateOf(context.getString(2131689894)) }
    val isError = remember { mutableStateOf(false) }
    val suggestionsVisible = remember { mutableStateOf(false) }
    OutlinedCard(modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth()) {
        PromptOutlinedCard(
            focusRequester, viewModel::showPrompt, promptsState.prompt, scope, viewModel, { UpdateSaveFlagJob(viewModel, it) },
            context, promptsState.showSave, isError, label, suggestionsVisible, viewModel.analytics
        )()
    }
}

/** Saves the prompt of the card in the prompts table, then tells the user as PromptSaveJob does. */
class SavePromptAction(
    private val scope: CoroutineScope,
    private val promptText: TextFieldValue,
    private val viewModel: MainViewModel,
    private val onSaved: (Boolean) -> Unit,
    private val analytics: FirebaseAnalytics,
    private val context: Context,
    private val statusMessage: MutableState<String>,
    private val isSaving: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.historicoSaver()
            PromptSaveJob(promptText, viewModel, onSaved, analytics, context, statusMessage, isSaving)
        }
    }
}

/** The keyboard's Done in the prompt's field saves the prompt, as the save button does. */
class KeyboardDoneHandler(
    private val scope: CoroutineScope,
    private val textValue: TextFieldValue,
    private val viewModel: MainViewModel,
    private val onSubmit: (Boolean) -> Unit,
    private val context: Context,
    private val errorMessage: MutableState<String>,
    private val isError: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) =
        SavePromptAction(this.scope, textValue, viewModel, onSubmit, viewModel.analytics, context, errorMessage, isError)()
}

/**
 * The prompt typed: it becomes the custom prompt, which goes with the next question while it isn't blank, and
 * the save button shows.
 */
class PromptCallback(
    private val setPrompt: (TextFieldValue) -> Unit,
    private val viewModel: MainViewModel,
    private val onSubmit: (Boolean) -> Unit,
    private val isError: MutableState<Boolean>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        setPrompt(value)
        viewModel.setOnboardingDone(value.text.isNotBlank())
        onSubmit(value.text.isNotBlank())
        isError.value = false
    }
}

/** The field's label: its text, or the error of a blank prompt saved. */
class PromptLabel(private val textValue: TextFieldValue, private val label: MutableState<String>) {
    @Composable
    operator fun invoke() = Text(label.value)
}

/** The clear button of a field that holds a prompt. */
class PromptTrailingIcon(
    private val textValue: TextFieldValue,
    private val scope: CoroutineScope,
    private val setPrompt: (TextFieldValue) -> Unit,
    private val onSubmit: (Boolean) -> Unit,
    private val isError: MutableState<Boolean>,
    private val suggestionsVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        if (textValue.text.isNotEmpty()) {
            IconButton(onClick = {
                setPrompt(TextFieldValue(""))
                onSubmit(false)
                isError.value = false
            }) {
                Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.input_clear_icon_description))
            }
        }
    }
}

/** The prompt card's button contents. */
object PromptCardSingletons {
    val saveIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Save, contentDescription = stringResource(R.string.save_icon_description))
    }
    val actionIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.remove_icon_description))
    }
}

/** A saved prompt of the list: a tap makes it the custom prompt of the next question; its button deletes it. */
@Composable
fun PromptItem(
    prompt: Prompts,
    sharedViewModel: MainViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
    setTxtPrompt: (String) -> Unit,
    setDataPrompt: (Prompts) -> Unit,
    onDeletePrompt: (Prompts) -> Unit,
    setShowPromptSave: (Boolean) -> Unit,
    analytics: FirebaseAnalytics
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                scope.launch {
                    PromptSaveJob2({ setTxtPrompt(it.text) }, prompt, setDataPrompt, sharedViewModel, listState, setShowPromptSave)
                }
            }
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(prompt.text, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        IconButton(onClick = { onDeletePrompt(prompt) }) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.prompt_delete_icon_description))
        }
    }
}
