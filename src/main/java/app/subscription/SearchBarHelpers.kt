package app.subscription

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope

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
    if (focusEvent.value == SearchFocusEvent.REQUEST && !focusHandled.value) {
        focusRequester.requestFocus()
        isFocused.value = true
        focusHandled.value = true
    }
}

// Past 500 characters a warning with the limit and the current length replaces the hint.
@Composable
internal fun SearchLabel(context: Context, queryText: MutableState<String>, hintText: State<String>) {
    if (queryText.value.length > 500) {
        Text(stringResource(R.string.input_char_count_warning, "500", queryText.value.length.toString()))
    } else {
        Text(hintText.value)
    }
}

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
    IconButton(
        onClick = { imagePickerLauncher.launch("image/*") },
        enabled = !isLoading.value
    ) {
        Icon(Icons.Filled.AddPhotoAlternate, contentDescription = null)
    }
}

@Composable
internal fun SearchTrailingIcon(
    viewModel: MainViewModel,
    context: Context,
    firebaseAnalytics: FirebaseAnalytics,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>
) {
    IconButton(
        onClick = { viewModel.setInputText("") },
        enabled = !isLoading.value
    ) {
        Icon(Icons.Filled.Clear, contentDescription = null)
    }
}
