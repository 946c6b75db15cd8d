package app.paywall

import app.viewmodel2.MainViewModel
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.MutableState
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
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import br.com.velnodor.ajudaai.R

/**
 * Screen shown for a premium subscription that is on hold. It offers a way to manage the
 * subscription and a tappable support address that opens a pre-filled email.
 */
@Composable
fun PaywallContent(
    viewModel: MainViewModel,
    context: Context,
    inlineContent: Map<String, InlineTextContent>,
    scope: CoroutineScope,
    annotatedBenefits: AnnotatedString,
    customerInfoState: MutableState<CustomerInfo?>,
    currentExpirationState: State<Date?>,
    planNameState: State<String?>
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // Keys in inlineContent must match the inline content ids placed in annotatedBenefits, or
        // those slots stay empty.
        Text(
            text = annotatedBenefits,
            textAlign = TextAlign.Center,
            inlineContent = inlineContent,
            style = MaterialTheme.typography.titleLarge
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative icon; the null description keeps screen readers from announcing it.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.premium_message),
                    modifier = Modifier.padding(16.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val expiration = currentExpirationState.value?.time?.let { Date(it) }
                // Uses the device's default locale, with short date and time styles. Rebuilt on
                // each recomposition.
                val formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
                val expirationFormatted = expiration?.let { formatter.format(it) }
                // When there is no expiration date, an empty string fills the placeholder.
                Text(
                    text = stringResource(id = R.string.premium_active, expirationFormatted ?: ""),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.subscription_on_hold_message_play),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        // End alignment puts the button on the right edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // customerInfoState is read when the button is clicked, so the latest value is used.
            // widthIn comes before fillMaxWidth, so the button fills the row only up to 320dp.
            Button(
                onClick = { viewModel.openSubscriptionManagement(customerInfoState.value) },
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .widthIn(max = 320.dp)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                )
            ) {
                Text(text = stringResource(id = R.string.manage_subscription))
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Support address shown underlined as a link
        val supportEmail = buildAnnotatedString {
            append(stringResource(id = R.string.support_email))
            // Inside the builder, length is the text appended so far, so the whole address is
            // underlined.
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
        }
        Text(
            text = stringResource(id = R.string.contact_support_message),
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
                imageVector = Icons.Filled.Email,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Only the address text responds to taps; the icon beside it does not.
            Box(
                modifier = Modifier.clickable {
                    scope.launch {
                        // A new sender is built on each tap, so plan and customer info are read at
                        // tap time rather than when the screen was composed.
                        SupportEmailSender2(
                            context,
                            viewModel,
                            planNameState,
                            customerInfoState
                        ).send()
                    }
                }
            ) {
                Text(
                    text = supportEmail,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
