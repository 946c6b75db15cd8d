/*
 * Building blocks of the subscription manager screen: a content for each subscription state,
 * button labels, the header icon, a support card and the signed-in line. The two payment-problem
 * contents share FixPaymentContent and differ only in their message. The canceled and expired
 * contents show SubscriptionInfoContent with the expired date, falling back to the expiration
 * date. PlayStoreButton receives an event tag that names the path taken to the Play Store.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pending payment: the status may take a few minutes to update. */
@Composable
fun LoadingContent(viewModel: MainViewModel) {
    // The view model is not read here. The text fills the width and is centred.
    Text(
        stringResource(R.string.subscription_status_loading_message),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}

/** Grace period: the plan details and a button to fix the payment in the Play Store. */
@Composable
fun OnHoldContent(
    viewModel: MainViewModel,
    customerInfo: State<CustomerInfo?>,
    price: String?,
    planName: String?,
    expirationDate: String?
) {
    // The expiration date passed in is the date shown in the details.
    FixPaymentContent(stringResource(R.string.subscription_on_hold_message_play), viewModel, customerInfo, price, planName, expirationDate)
}

/** On hold: the plan details and a button to fix the payment in the Play Store. */
@Composable
fun PlanErrorContent(
    viewModel: MainViewModel,
    customerInfo: State<CustomerInfo?>,
    price: String?,
    planName: String?,
    expiredDate: String?
) {
    // The layout is the same as OnHoldContent; only the message and the date argument differ.
    FixPaymentContent(stringResource(R.string.subscription_on_hold_message), viewModel, customerInfo, price, planName, expiredDate)
}

/**
 * The message comes first, then the plan details, then the Play Store button. Both callers pass
 * the same fix-payment tag.
 */
@Composable
private fun FixPaymentContent(
    message: String,
    viewModel: MainViewModel,
    customerInfo: State<CustomerInfo?>,
    price: String?,
    planName: String?,
    date: String?
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(message)
        Spacer(Modifier.height(8.dp))
        SubscriptionInfoContent(price, planName, date)
        PlayStoreButton(viewModel, customerInfo, "manager_play_store_fix_payment")
    }
}

/** Canceled: the plan details and a button to reactivate it in the Play Store. */
@Composable
fun ActivePlanContent(
    viewModel: MainViewModel,
    customerInfo: State<CustomerInfo?>,
    price: String?,
    planName: String?,
    expiredDate: String?,
    expirationDate: String?
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // expiredDate wins whenever it is non-null. For example, a null expiredDate with an
        // expirationDate shows the expirationDate.
        SubscriptionInfoContent(price, planName, expiredDate ?: expirationDate)
        PlayStoreButton(viewModel, customerInfo, "manager_play_store_reactivate")
    }
}

/** Expired: the plan details only. */
@Composable
fun SuccessContent(price: String?, planName: String?, expiredDate: String?, expirationDate: String?) {
    // This uses the same date fallback as ActivePlanContent, with no button.
    SubscriptionInfoContent(price, planName, expiredDate ?: expirationDate)
}

@Composable
fun PlanButtonLabel() {
    Text(stringResource(R.string.paywall_button_see_plans))
}

/** The refresh button's label, a small spinner while the refresh runs. */
@Composable
fun ManageButtonLabel(loading: MutableState<Boolean>) {
    // The caller owns the loading state; this function only reads it, and the label switches
    // whenever the caller flips it.
    if (loading.value) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
    } else {
        Text(stringResource(R.string.subscribe_button))
    }
}

/** The icon beside the status line: a check for an active plan, otherwise an info sign. */
@Composable
fun PaywallHeader(subscriptionState: SubscriptionState) {
    // Only the ACTIVE state gets the check icon. Grace, paused, on hold and the rest all get the
    // info icon.
    Icon(
        if (subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_ACTIVE) Icons.Default.CheckCircle else Icons.Default.Info,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}

/** Support card: asks for contact and sends the support e-mail with the plan details. */
@Composable
fun OfferActionsItem(
    viewModel: MainViewModel,
    context: Context,
    scope: CoroutineScope,
    customerInfo: State<CustomerInfo?>,
    subscriptionState: State<SubscriptionState>
) {
    Spacer(Modifier.height(8.dp))
    OutlinedCard {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.subscription_details_title), style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.subscription_details_description), textAlign = TextAlign.Center)
            // The e-mail is launched in the scope, while the analytics event below is logged at
            // once, without waiting for the e-mail step.
            TextButton(onClick = {
                scope.launch {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.support_email_address)))
                        // The subject is the details title, then " | ", then the app name.
                        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.subscription_details_title) + " | " + context.getString(R.string.app_name))
                        putExtra(
                            Intent.EXTRA_TEXT,
                            context.getString(R.string.subscription_details_description) + "\n\n" +
                                context.getString(R.string.support_email_body, subscriptionState.value.name,
                                    viewModel.getPlanName(customerInfo.value?.entitlements?.get("premium")?.productIdentifier),
                                    customerInfo.value?.entitlements?.get("premium")?.expirationDate?.toString(),
                                    Firebase.auth.currentUser?.email.toString())
                        )
                    }
                    // startActivity throws when no app handles mailto. The catch turns that into a
                    // short toast instead of a crash.
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(context, context.getString(R.string.error_no_email_client), Toast.LENGTH_SHORT).show()
                    }
                }
                viewModel.logAnalyticsEvent(
                    "support_manager_" + subscriptionState.value.name.removePrefix("SUBSCRIPTION_STATE_").lowercase(Locale.ROOT)
                )
            }) {
                Text(stringResource(R.string.support_email_address))
            }
        }
    }
    Spacer(Modifier.height(16.dp))
}

/** The account the subscription belongs to, when a user e-mail is known. */
@Composable
fun PaymentConfigurationItem(userEmail: MutableState<String?>) {
    // When the e-mail is null, nothing is shown, not even the spacer.
    userEmail.value?.let {
        Text(
            stringResource(R.string.signed_in_as, it),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(16.dp))
    }
}
