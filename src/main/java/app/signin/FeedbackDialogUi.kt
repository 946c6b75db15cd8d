/*
 * Shows the feedback prompt as a Material 3 basic alert dialog on a surface with the theme's large
 * shape. It builds the title text and a matching inline-content map, and captures the current
 * Context and a coroutine scope tied to this composition. It then passes them all to
 * FeedbackDialogContent. A back press or outside tap uses the same onDismissRequest as the
 * content's buttons.
 */
package app.signin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.velnodor.ajudaai.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackDialog(
    onDismissRequest: () -> Unit,
    anonymous: Boolean = false
) {
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when the dialog leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val buildAnnotatedString = buildAnnotatedString {
        append(stringResource(R.string.feedback_title))
        append(" ")
        // The id "inlineContent" must equal the map key below, or the slot has nothing to fill it.
        appendInlineContent("inlineContent")
    }
    // The placeholder reserves a 20 by 20 sp slot after the title and its space, centered
    // vertically on the text line.
    val inlineContent = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = 20.sp,
                height = 20.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {}
    )

    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(16.dp)
    ) {
        Surface(shape = MaterialTheme.shapes.large) {
            FeedbackDialogContent(
                buildAnnotatedString = buildAnnotatedString,
                inlineContent = inlineContent,
                coroutineScope = coroutineScope,
                context = context,
                anonymous = anonymous,
                onDismissRequest = onDismissRequest
            )
        }
    }
}
