/*
 * Builds one lazy-list row for the search bar: a rounded text field that takes the free width,
 * then a send button. Typing goes through onSearchTextChanged, focus changes go to the view model,
 * and key events go to KeyEventHandler, which gets the scope, list state and sendOnEnter flag. The
 * keyboard Send action and the button both call onSendQuery with the context. The keyboard path
 * skips the call while isLoading is true, and the button is disabled then. A LaunchedEffect passes
 * focusRequester and the shared focus flags to handleFocusEvent.
 */
package app.subscription

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope

/**
 * Search bar list item: a text field with label, leading and trailing icons,
 * followed by a send button. Focus handling runs again whenever [focusEvent] changes.
 */
@Composable
internal fun LazyItemScope.SearchBarItem(
    focusEvent: MutableState<SearchFocusEvent>,
    isFocused: MutableState<Boolean>,
    focusHandled: MutableState<Boolean>,
    focusRequester: FocusRequester,
    viewModel: MainViewModel,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    sendOnEnter: MutableState<Boolean>,
    onSendQuery: KFunction1<Context, Unit>,
    context: Context,
    isLoading: MutableState<Boolean>,
    onQueryChange: KFunction1<String, Unit>,
    isError: Boolean,
    queryText: MutableState<String>,
    hintText: State<String>,
    imagePickerLauncher: ActivityResultLauncher<String>,
    firebaseAnalytics: FirebaseAnalytics,
    showImageOptions: MutableState<Boolean>,
    sendIcon: @Composable () -> Unit
) {
    // The ime insets padding adds space equal to the on-screen keyboard, so the bar stays above it
    // when the keyboard opens; SpaceBetween with the weighted field pushes the button to the right
    // edge.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .windowInsetsPadding(WindowInsets.ime),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all width left after the spacer and button, and heightIn(max
        // = 240.dp) lets multi-line text grow only up to that height. The focusRequester is
        // attached here so handleFocusEvent can move focus into this field. Label and icons are
        // separate composables that share the same state holders and scope.
        TextField(
            value = queryText.value,
            onValueChange = { text -> onSearchTextChanged(text, viewModel, onQueryChange, hintText) },
            modifier = Modifier
                .weight(1f, fill = true)
                .heightIn(max = 240.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { viewModel.onSearchFocusChanged(it) }
                .onKeyEvent(KeyEventHandler(coroutineScope, onSendQuery, context, listState, sendOnEnter)),
            label = { SearchLabel(context, queryText, hintText) },
            leadingIcon = {
                SearchLeadingIcon(
                    coroutineScope,
                    viewModel,
                    imagePickerLauncher,
                    context,
                    firebaseAnalytics,
                    queryText,
                    isLoading,
                    showImageOptions
                )
            },
            trailingIcon = { SearchTrailingIcon(viewModel, context, firebaseAnalytics, coroutineScope, isLoading) },
            isError = isError,
            // Enter sends the query only when sendOnEnter is set
            keyboardOptions = if (sendOnEnter.value) KeyboardOptions(imeAction = ImeAction.Send) else KeyboardOptions(),
            keyboardActions = KeyboardActions(onSend = { if (!isLoading.value) onSendQuery(context) }),
            shape = RoundedCornerShape(32),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.inverseSurface,
                unfocusedContainerColor = MaterialTheme.colorScheme.inverseSurface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        Spacer(Modifier.width(8.dp))
        // Unlike the keyboard Send action, which checks isLoading inside its callback, the button
        // blocks repeat sends through enabled = !isLoading.value and calls onSendQuery directly.
        FilledIconButton(
            onClick = { onSendQuery(context) },
            enabled = !isLoading.value,
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            // The icon comes from the caller, so this row does not fix its look.
            sendIcon()
        }
    }
    // The effect restarts only when focusEvent.value changes by equals, cancelling any run still
    // in progress; assigning an event equal to the current one does not run handleFocusEvent
    // again.
    LaunchedEffect(focusEvent.value) {
        handleFocusEvent(focusRequester, focusEvent, isFocused, focusHandled)
    }
}
