/*
 * Bundles one of several support actions into a no-argument function object, for use as a click
 * handler. Calling it reads subscription data from customerInfo and subscriptionState at call
 * time, not at construction. The e-mail action builds a prefilled support message and logs an
 * analytics event. The other two actions hand the same inputs to separate support tasks. All work
 * that touches e-mail or the tasks is launched in the supplied scope.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.CustomerInfo
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SupportActionsLambda(
    private val scope: CoroutineScope,
    private val context: Context,
    private val supportManager: MainViewModel,
    private val subscriptionState: State<SubscriptionState>,
    private val customerInfo: MutableState<CustomerInfo?>,
    // Selects which support action invoke() launches; 0 sends the support e-mail.
    private val action: Int,
) : () -> Unit {

    /**
     * Argument order differs from the primary constructor; this form always selects action 0, the
     * support e-mail.
     */
    constructor(
        supportManager: MainViewModel,
        context: Context,
        scope: CoroutineScope,
        customerInfo: MutableState<CustomerInfo?>,
        subscriptionState: State<SubscriptionState>,
    ) : this(scope, context, supportManager, subscriptionState, customerInfo, 0)

    override fun invoke() {
        when (action) {
            0 -> {
                // The strings and entitlement data are read when the coroutine runs, so the
                // message reflects the state at that moment.
                scope.launch {
                    val emailAddress = context.getString(R.string.support_email_address)
                    val emailSubject = context.getString(R.string.support_email).let { baseSubject ->
                        "$baseSubject | ${context.getString(R.string.app_name)}"
                    }
                    val emailPlan = context.getString(R.string.cancel_subscription_item)
                    val emailNote = context.getString(R.string.email_body2)
                    // The period label comes from the plan identifier of the "premium" entitlement
                    // and is null when there is no such entitlement.
                    val periodLabel = supportManager.getPeriodLabel(
                        customerInfo.value?.entitlements?.get("premium")?.productPlanIdentifier)

                    // Formats the premium entitlement's original purchase time as a short date and
                    // time in the device locale. The result is null when customerInfo or the
                    // entitlement is absent.
                    val emailPurchaseDate =
                        customerInfo.value?.entitlements?.get("premium")?.originalPurchaseDate?.time?.let {
                            DateFormat.getDateTimeInstance(
                                DateFormat.SHORT,
                                DateFormat.SHORT,
                                Locale.getDefault(),
                            ).format(Date(it))
                        }

                    // The plain note comes first, followed by the formatted template filled with
                    // the plan text, period label, purchase date and the signed-in user's e-mail.
                    val emailBody =
                        emailNote + context.getString(R.string.email_body,
                            emailPlan, periodLabel, emailPurchaseDate, Firebase.auth.currentUser?.email.toString())

                    val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                        // ACTION_SENDTO with a mailto: URI restricts matching activities to e-mail
                        // apps.
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                        putExtra(Intent.EXTRA_TEXT, emailBody)
                    }

                    // startActivity throws when no app can handle the intent; the toast reports
                    // that instead of crashing.
                    try {
                        context.startActivity(sendIntent)
                    } catch (e: Exception) {
                        Toast.makeText(context, context.getString(R.string.error_no_email_client),
                            Toast.LENGTH_SHORT).show()
                    }
                }

                // Runs immediately, before the launched coroutine finishes. The event name comes
                // from the state's name: a state named SUBSCRIPTION_STATE_EXPIRED would be logged
                // as "support_manager_expired".
                supportManager.logAnalyticsEvent(
                    "support_manager_${
                        subscriptionState.value.name.toString()
                            .removePrefix("SUBSCRIPTION_STATE_").lowercase(Locale.ROOT)
                    }"
                )
            }
            // Action 1 runs the subscription support task and any value other than 0 or 1 runs the
            // customer support task. Both receive the same context, view model and state.
            1 -> {
                scope.launch {
                    runSubscriptionSupportTask(context, supportManager, subscriptionState, customerInfo)
                }
            }
            else -> {
                scope.launch {
                    runCustomerSupportTask(context, supportManager, subscriptionState, customerInfo)
                }
            }
        }
    }
}
