/*
 * Builds the full-screen consent overlay. It assembles a message with two clickable link spans,
 * keeps the checkbox state, and hands both, together with onDismiss, to DialogBoxContent. A
 * half-transparent black scrim covers everything underneath, consumes taps and carries an
 * accessibility description. Whenever the soft keyboard's visibility flips, the new flag is
 * reported to MainViewModel through setImeVisible.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.zIndex
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

@Composable
fun ConsentDialog(
    onDismiss: () -> Unit,
    sharedViewModel: MainViewModel,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val noticePart = stringResource(R.string.warning_permission_require_part1)
    val buttonPart = stringResource(R.string.warning_permission_require_button)
    val permissionPart = stringResource(R.string.warning_permission_require_part2)
    val locationPart = stringResource(R.string.warning_permission_require_part3)

    val message = buildAnnotatedString {
        append(noticePart)
        append(" ")
        // Only the notice text gets the onSurface colour; the range stops before the space that
        // follows it.
        addStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface), 0, noticePart.length)
        withLink(
            LinkAnnotation.Clickable(
                tag = "link",
                linkInteractionListener = remember(uriHandler, context) {
                    // kind 0 makes the listener open the repository link; remember keyed on
                    // uriHandler and context reuses the same listener across recompositions.
                    LinkClickAction(uriHandler, context, 0)
                },
            ),
        ) {
            append(buttonPart)
            // Style offsets are absolute positions in the whole builder, and the +1 skips the
            // space after the notice; with a 10-character notice and a 6-character button part,
            // the styled range is 11 to 17.
            addStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                ),
                noticePart.length + 1,
                noticePart.length + 1 + buttonPart.length,
            )
        }
        append(" ")
        append(permissionPart)
        append(" ")
        withLink(
            LinkAnnotation.Clickable(
                tag = "link",
                linkInteractionListener = remember(uriHandler, context) {
                    // Any kind other than 0 opens the license link.
                    LinkClickAction(uriHandler, context, 1)
                },
            ),
        ) {
            append(locationPart)
            // The +3 counts the three single spaces appended so far; with lengths 10, 6 and 20,
            // the location span starts at 39 and, for 8 characters, ends at 47.
            addStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                ),
                noticePart.length + buttonPart.length + permissionPart.length + 3,
                noticePart.length + buttonPart.length + permissionPart.length + 3 + locationPart.length,
            )
        }
    }

    // Starts ticked, so the OK button is enabled when the dialog first appears.
    val checkedState = remember { mutableStateOf(true) }

    // Any bottom inset from the input method greater than zero counts as the keyboard being
    // visible.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    // Keyed on the flag, so the view model is updated only when visibility changes, not on every
    // recomposition.
    LaunchedEffect(imeVisible) {
        sharedViewModel.setImeVisible(imeVisible)
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
            .zIndex(1f)
            // Consumes clicks on the scrim so they don't reach the content behind it
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {}
            .focusable(enabled = true)
            .semantics {
                // The semantics block is not a composable scope, so the description is read
                // through context.getString instead of stringResource.
                contentDescription = context.getString(R.string.dialog_description)
            },
    ) {
        DialogBoxContent(message, checkedState, onDismiss)
    }
}
