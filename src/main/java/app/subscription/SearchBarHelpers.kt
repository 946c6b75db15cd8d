/*
 * Holds the search bar's helpers. A one-shot focus request is driven by SearchFocusEvent and a
 * handled flag. The label swaps the hint for a length warning above 500 characters. The leading
 * image button opens a menu that either emits the camera view event on paywallState or starts the
 * gallery launcher passed in by the caller. The trailing part sends the first speech recognition
 * result to setInputText and hands its launcher and query state to InputContent. The caller owns
 * the states and passes them in, so they outlive these composables' recompositions.
 */
package app.subscription

import android.app.Activity
import android.content.Context
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.main.ShowCameraView
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * REQUEST asks for the field to take the focus once; NONE asks for nothing.
 */
enum class SearchFocusEvent { NONE, REQUEST }

internal fun onSearchTextChanged(
    text: String,
    viewModel: MainViewModel,
    onQueryChange: KFunction1<String, Unit>,
    hintText: State<String>
) {
    onQueryChange(text)
}

// A REQUEST not yet handled moves the focus into the field once.
internal fun handleFocusEvent(
    focusRequester: FocusRequester,
    focusEvent: MutableState<SearchFocusEvent>,
    isFocused: MutableState<Boolean>,
    focusHandled: MutableState<Boolean>
) {
    // focusHandled is never reset here, so once a request has been served, further calls do
    // nothing even if the event is still REQUEST.
    if (focusEvent.value == SearchFocusEvent.REQUEST && !focusHandled.value) {
        focusRequester.requestFocus()
        isFocused.value = true
        focusHandled.value = true
    }
}

// Past 500 characters a warning with the limit and the current length replaces the hint.
@Composable
internal fun SearchLabel(context: Context, queryText: MutableState<String>, hintText: State<String>) {
    // The limit goes into the format as the string "500". With 501 characters the label reads the
    // warning with 500 and 501; at exactly 500 the hint shows.
    if (queryText.value.length > 500) {
        Text(stringResource(R.string.input_char_count_warning, "500", queryText.value.length.toString()))
    } else {
        Text(hintText.value)
    }
}

// The image button offers a photo (the camera route) or a picture from the gallery; either goes
// through the crop route to the question.
@Composable
internal fun SearchLeadingIcon(
    coroutineScope: CoroutineScope,
    viewModel: MainViewModel,
    imagePickerLauncher: ActivityResultLauncher<String>,
    context: Context,
    firebaseAnalytics: FirebaseAnalytics,
    queryText: MutableState<String>,
    isLoading: MutableState<Boolean>,
    showImageOptions: MutableState<Boolean>
) {
    Box {
        // The button is disabled while isLoading is true, so no image source can be chosen then.
        IconButton(
            onClick = { showImageOptions.value = true },
            enabled = !isLoading.value
        ) {
            Icon(Icons.Filled.AddPhotoAlternate, contentDescription = stringResource(R.string.add_image_icon_description))
        }
        // Tapping outside the menu calls the dismiss callback, which closes it without choosing
        // anything.
        DropdownMenu(expanded = showImageOptions.value, onDismissRequest = { showImageOptions.value = false }) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.image_source_camera)) },
                onClick = {
                    showImageOptions.value = false
                    coroutineScope.launch { viewModel.paywallState.emit(ShowCameraView) }
                }
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.image_source_gallery)) },
                onClick = {
                    showImageOptions.value = false
                    imagePickerLauncher.launch("image/*")
                }
            )
        }
    }
}

// The mic while the question is empty, else the button that clears it. The recogniser's best
// match becomes the question.
@Composable
internal fun SearchTrailingIcon(
    viewModel: MainViewModel,
    context: Context,
    firebaseAnalytics: FirebaseAnalytics,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>
) {
    val inputState by viewModel.purchaseStateFlow.collectAsState()
    // This copy is rebuilt from the flow whenever the input changes, for example after a
    // recognised phrase is set.
    val query = remember(inputState.input) { mutableStateOf(inputState.input) }
    val speechLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Results count only when resultCode is RESULT_OK. The recogniser lists its matches
            // best first, and the first one is taken. A missing intent or an empty list changes
            // nothing.
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { viewModel.setInputText(it) }
        }
    }
    InputContent(coroutineScope, viewModel, speechLauncher, context, firebaseAnalytics, query, isLoading, query)
}
