package app.paywall

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import br.com.velnodor.ajudaai.R

/**
 * Reads the passed states during composition, so the body recomposes when the customer info or
 * purchase date changes.
 */
@Composable
fun SupportPausedBody(
    viewModel: MainViewModel,
    context: Context,
    inlineContent: Map<String, InlineTextContent>,
    coroutineScope: CoroutineScope,
    message: AnnotatedString,
    customerInfoState: State<CustomerInfo?>,
    purchaseDateState: State<Date?>,
    appUserIdState: State<String?>,
) {
    Column(modifier = Modifier
        .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The message carries an inline content slot that inlineContent must supply under the same
        // key.
        Text(
            message,
            textAlign = TextAlign.Center,
            inlineContent = inlineContent,
            style = MaterialTheme.typography.titleLarge
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative only. A null description keeps screen readers from announcing it.
                Icon(Icons.Filled.Info, contentDescription = null)
                Text(
                    stringResource(R.string.why_the_set_paused),
                    modifier = Modifier.padding(16.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Falls back to an empty string when there is no purchase date, so the
                // subscription line still shows with the date left blank.
                val text: String = purchaseDateState.value
                    ?.let {
                        java.text.DateFormat.getDateTimeInstance(
                            DateFormat.SHORT,
                            DateFormat.SHORT,
                            Locale.getDefault()
                        ).format(it)
                    }.orEmpty()
                Text(
                    stringResource(R.string.support_paused_subscription, text),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            stringResource(R.string.authentication_retained),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Button(
                onClick = { viewModel.manageSubscription(customerInfoState.value) },
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .widthIn(max = 320.dp)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) { },
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                )
            ) {
                Text(stringResource(R.string.manage_subscription))
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Support address shown underlined as a tappable link
        val supportEmail = buildAnnotatedString {
            append(stringResource(R.string.support_email))
            // The underline spans the whole address, from 0 to its length.
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
        }
        Text(
            stringResource(R.string.to_send_email),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Filled.Email,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Launches on the caller's scope. From SupportPausedDialog that is the composition's
            // scope, so a pending send is cancelled if the dialog leaves composition.
            Box(modifier = Modifier.clickable {
                coroutineScope.launch {
                    // A new instance is created on every tap. It reads the states when it runs, so
                    // each email carries the values current at that moment.
                    SendSupportEmail(context, viewModel, appUserIdState, customerInfoState).run()
                }
            }) {
                Text(
                    supportEmail,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
