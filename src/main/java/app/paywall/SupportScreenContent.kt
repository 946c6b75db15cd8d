/*
 * Lays out the body of the support dialog in one column. From top to bottom it shows a title with
 * inline content, a check icon with the support heading, the subscription renewal line with its
 * date, explanatory text, the support address as an underlined tap target, and a close button.
 * Tapping the address sends an email through ApprovedSubscriptionEmailSender, using the same
 * states the dialog was built with. The close button calls onDismissRequest. showSupportDialog
 * builds a new instance whenever its dialog content recomposes, and this class keeps no state of
 * its own.
 */
package app.paywall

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
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import br.com.velnodor.ajudaai.R

/**
 * text must carry inline content ids that appear as keys in inlineContent. dateState drives both
 * the renewal line and the email's date, emailState is forwarded to the email sender as its
 * deviceInfoState, and scope runs the send call.
 */
class SupportScreenContent(
    private val text: AnnotatedString,
    private val inlineContent: Map<String, InlineTextContent>,
    private val dateState: State<Date?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: MainViewModel,
    private val emailState: State<String?>,
    private val onDismissRequest: () -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            // Passing inlineContent lets the placeholder appended in showSupportDialog resolve to
            // its composable, sized by that entry's 20 sp placeholder.
            Text(
                text = text,
                textAlign = TextAlign.Center,
                inlineContent = inlineContent,
                style = MaterialTheme.typography.titleLarge
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // icono
                    Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null)
                    Text(
                        text = stringResource(R.string.support_title),
                        modifier = Modifier.padding(8.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reading dateState.value here subscribes this Text to the derived date, so it
                    // recomposes when customer info updates; the date uses short date and time
                    // styles in the default locale.
                    Text(
                        text = stringResource(R.string.support_subscription_renewed) + dateState.value?.let {
                            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(it)
                        },
                        fontSize = 16.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                stringResource(R.string.support_body),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Support address, underlined over its whole length
            val emailText = buildAnnotatedString {
                append(stringResource(R.string.support_email))
                // length is read after the append, so the span covers exactly the support address
                // from index 0 to its end.
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
            }

            Text(
                stringResource(R.string.contact_support),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Email,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The click target wraps only the address text, not the icon or spacer before it.
                Box(modifier = Modifier.clickable {
                    scope.launch {
                        // send is a plain function called inside a coroutine on the scope from
                        // showSupportDialog, and that scope is cancelled when the dialog leaves
                        // composition. emailState is passed where the sender expects
                        // deviceInfoState, so the plan name in the email is derived from it.
                        ApprovedSubscriptionEmailSender(context, viewModel, emailState, dateState).send()
                    }
                }) {
                    Text(
                        emailText,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Arrangement.End pushes the single close button to the trailing edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button only forwards to onDismissRequest; hiding the dialog is left to the
                // caller that owns its visibility.
                Button(
                    onClick = onDismissRequest,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.primary
                    ),
                    content = CheckoutLambdas.supportButtonLambda
                )
            }
        }
    }

}
