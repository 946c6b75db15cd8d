/*
 * Lays out the body of the feedback dialog: a title, an explanation, a consent note, an underlined
 * feedback address next to an email icon, and an OK button. Tapping the address launches
 * SendFeedbackEmailEffect in the caller's coroutine scope, passing the anonymous flag as includeId
 * and the same dismiss callback, so the dialog closes after the email attempt. The OK button calls
 * that dismiss callback directly. The title's annotated string and inline-content map arrive from
 * FeedbackDialog, and their ids must match for the inline slot to be filled.
 */
package app.signin

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

/**
 * The context and coroutineScope parameters are used only by the tap on the feedback address;
 * buildAnnotatedString and inlineContent are built as a pair by the caller.
 */
@Composable
fun FeedbackDialogContent(
    buildAnnotatedString: AnnotatedString,
    inlineContent: Map<String, InlineTextContent>,
    coroutineScope: CoroutineScope,
    context: Context,
    anonymous: Boolean,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // inlineContent fills the inline-content slots in the title by their id.
        Text(
            text = buildAnnotatedString,
            textAlign = TextAlign.Center,
            inlineContent = inlineContent,
            style = MaterialTheme.typography.titleLarge
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The explanation is start-aligned as text, while the enclosing column centers the
            // block horizontally.
            Text(
                text = stringResource(R.string.feedback_explain),
                modifier = Modifier.padding(16.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        }
        // Feedback address shown underlined
        val feedbackEmail = AnnotatedString.Builder().apply {
            // stringResource is used here because the builder runs inside composition, so the
            // address is read again on each recomposition.
            append(stringResource(R.string.feedback_email))
            // length is read after the append, so the underline covers the whole address from
            // index 0 to its end.
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
        }.toAnnotatedString()
        Spacer(modifier = Modifier.height(16.dp))
        // fillMaxWidth gives the consent text the full dialog width, so the center alignment
        // centers it across the dialog.
        Text(
            text = stringResource(R.string.feedback_consent),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the address beside it.
            Icon(
                imageVector = Icons.Filled.Email,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Only the address box reacts to taps, not the icon.
            Box(
                modifier = Modifier.clickable {
                    // SendFeedbackEmailEffect is a suspend function, so it cannot be called
                    // straight from the non-suspending click lambda and is launched in the
                    // caller's scope instead.
                    coroutineScope.launch {
                        // includeId receives the anonymous flag, which selects which body text the
                        // email gets.
                        SendFeedbackEmailEffect(
                            context = context,
                            includeId = anonymous,
                            onDismissRequest = onDismissRequest
                        )
                    }
                }
            ) {
                Text(
                    text = feedbackEmail,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The column aligns its content to the end, which places the OK button at the trailing
        // edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // OK only dismisses the dialog and sends nothing.
                Button(
                    onClick = onDismissRequest,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}
