/*
 * Builds the question panel from two view model flows: mainStateFlow gives the send-on-enter flag,
 * the loading flag and the cropped images, and purchaseStateFlow gives the typed text and its
 * label. Local mutable copies of these values are remembered against the flow values, so a new
 * flow value replaces any local edit. A lazy column shows the attached images, when there are any,
 * above the search bar item that gets all these states. A picked gallery image goes to
 * processImage. BottomActionBar is a separate plain button.
 */
package app.subscription

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import kotlin.reflect.KFunction1
import kotlinx.coroutines.launch

// The question field and send button; with requestFocus the field takes the focus when shown.
@Composable
fun PromptInputPanel(
    modifier: Modifier,
    requestFocus: Boolean,
    viewModel: MainViewModel,
    onQueryChange: KFunction1<String, Unit>,
    onFocusChanged: (Boolean) -> Unit
) {
    val mainState by viewModel.mainStateFlow.collectAsState()
    val inputState by viewModel.purchaseStateFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    // remember has no key here, so requestFocus is read only on the first composition, and a later
    // change of the argument does not reset the event.
    val focusEvent = remember { mutableStateOf(if (requestFocus) SearchFocusEvent.REQUEST else SearchFocusEvent.NONE) }
    val isFocused = remember { mutableStateOf(false) }
    // Starts false, so handleFocusEvent can move the focus for a REQUEST once and then stays idle
    // on every recomposition after that.
    val focusHandled = remember { mutableStateOf(false) }
    // Keyed to the flow value: when mainState.sendEnter changes, a new state is created holding
    // the new value.
    val sendOnEnter = remember(mainState.sendEnter) { mutableStateOf(mainState.sendEnter) }
    val isLoading = remember(mainState.isLoading) { mutableStateOf(mainState.isLoading) }
    // When inputState.input changes, for example through speech, this copy is rebuilt from it, and
    // text set only locally is lost.
    val queryText = remember(inputState.input) { mutableStateOf(inputState.input) }
    // The image source menu starts closed on each new composition of the panel.
    val showImageOptions = remember { mutableStateOf(false) }
    // The label tells of a question sent empty, else it is the hint.
    val hintText = rememberUpdatedState(inputState.inputLabel.ifEmpty { stringResource(R.string.place_to) })
    // A picked image goes through the crop route to the question, as one taken with the camera.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // processImage suspends, so it runs in the composition's scope. A null uri, when the
            // picker is cancelled, does nothing.
            scope.launch { viewModel.processImage(context, uri) }
        }
    }

    // hasFocus is true while any child has the focus, so the callback reports focus in the field,
    // not just on the column.
    LazyColumn(modifier = modifier.onFocusChanged { onFocusChanged(it.hasFocus) }, state = listState) {
        // The images attached to the question, above the field.
        if (mainState.imageCropped.isNotEmpty()) {
            // The item is added only when the cropped list is non-empty, so without images the
            // search bar is the first item.
            item { ImageCropList(Modifier.fillMaxWidth(), viewModel, mainState.imageCropped) }
        }
        item {
            // The over-limit flag is true only above 500 characters: 501 gives true and 500 gives
            // false. This is the same limit SearchLabel uses.
            SearchBarItem(
                focusEvent, isFocused, focusHandled, focusRequester, viewModel, scope, listState, sendOnEnter,
                viewModel::startConsulta, context, isLoading, onQueryChange, queryText.value.length > 500, queryText,
                hintText, imagePickerLauncher, viewModel.analytics, showImageOptions
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.submit))
            }
        }
    }
}

/**
 * A plain button with the consult action's label. The caller decides what the click does.
 */
@Composable
fun BottomActionBar(modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) {
        Text(stringResource(R.string.action_menu_consulta))
    }
}
