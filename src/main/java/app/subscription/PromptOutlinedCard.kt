/*
 * Draws the prompt input row: a rounded text field, an animated save button and a filled icon
 * button whose click calls turnOffPrompt on the view model. The card keeps no state of its own.
 * The text, the focus callback and the shared isError and errorMessage states all come from the
 * caller. Those two states go on to the Done handler, the change callback, the label and the save
 * button, so a submit or save attempt can mark the field as an error and change its label. Each
 * handler is built with remember and rebuilt only when its keys change.
 */
package app.subscription

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.camera.ScreenLambda
import app.viewmodel2.turnOffPrompt
import app.common.SemanticsBlock
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * Every value is fixed at construction, so new text or flags need a new instance that is then
 * invoked like a composable function.
 */
class PromptOutlinedCard(
    private val focusRequester: FocusRequester,
    private val onFocusChanged: (TextFieldValue) -> Unit,
    private val textValue: TextFieldValue,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val onSubmit: (Boolean) -> Unit,
    private val context: Context,
    private val isEnabled: Boolean,
    private val isError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val suggestionsVisible: MutableState<Boolean>,
    private val analytics: FirebaseAnalytics
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the field the width left over after the spacer and the buttons,
                // and the focusRequester lets other code move keyboard focus into it.
                val fieldModifier = Modifier.fillMaxWidth()
                    .weight(1f)
                    .clip(RoundedCornerShape(32))
                    .focusRequester(focusRequester)
                // Keyed on textValue, so the focus callback receives the current text rather than
                // the text from an earlier composition.
                val focusHandler = remember(onFocusChanged, textValue) {
                    ScreenLambda(2, onFocusChanged, textValue)
                }
                // Reading isError.value during composition makes the row recompose whenever any
                // handler flips the error flag.
                val showError = isError.value
                // Rebuilt whenever the text changes, so pressing Done submits what is on screen.
                // errorMessage and isError are not keys because they are the same fixed state
                // objects for this instance.
                val keyboardDone = remember(scope, textValue, viewModel, onSubmit, context) {
                    KeyboardDoneHandler(scope, textValue, viewModel, onSubmit, context, errorMessage, isError)
                }
                // The same inverseSurface fill is used whether or not the field is focused, and
                // every indicator line is transparent, so the rounded clip gives the only visible
                // edge.
                val colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.inverseSurface,
                    unfocusedContainerColor = MaterialTheme.colorScheme.inverseSurface,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
                val onValueChange = remember(onFocusChanged, viewModel, onSubmit) {
                    PromptCallback(onFocusChanged, viewModel, onSubmit, isError)
                }
                // ImeAction.Done puts a Done key on the keyboard and routes it to keyboardDone.
                // maxLines = 10 caps how many lines the field shows before it scrolls.
                TextField(
                    value = textValue,
                    onValueChange = onValueChange,
                    modifier = fieldModifier.onFocusChanged { focusHandler(it) },
                    label = { PromptLabel(textValue, errorMessage)() },
                    trailingIcon = {
                        PromptTrailingIcon(textValue, scope, onFocusChanged, onSubmit, isError, suggestionsVisible)()
                    },
                    isError = showError,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = keyboardDone),
                    maxLines = 10,
                    colors = colors
                )
                Spacer(Modifier.width(8.dp))
                // The save button is only offered for prompts of at most 500 characters
                val saveButtonVisible = isEnabled && textValue.text.length <= 500
                // Remembered without keys, so the same semantics properties object is reused on
                // every recomposition.
                val semanticsBlock = remember { SemanticsBlock(10) }
                // Animates the save button in and out as saveButtonVisible changes. For example,
                // typing a 501st character hides the button, and deleting one brings it back,
                // provided isEnabled is true.
                androidx.compose.animation.AnimatedVisibility(
                    visible = saveButtonVisible,
                    modifier = Modifier.semantics(mergeDescendants = false, properties = semanticsBlock)
                ) {
                    StatusVisibilityContent(
                        scope,
                        textValue,
                        viewModel,
                        onSubmit,
                        analytics,
                        context,
                        errorMessage,
                        isError
                    )()
                }
                // Caching the bound reference per viewModel gives the button the same lambda
                // object on each recomposition.
                val onAction = remember(viewModel) { viewModel::turnOffPrompt }
                FilledIconButton(
                    onClick = onAction,
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    ),
                    content = PromptCardSingletons.actionIcon
                )
            }
        }
    }
}
