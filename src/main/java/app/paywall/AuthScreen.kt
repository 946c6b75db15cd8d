/*
 * Shows the account and subscription screen. Plan state collected from the shared view model feeds
 * a set of remembered derived states: the entitlement flag, plan name, price, dates and a
 * localized status. On first composition the screen starts an e-mail refresh and a subscription
 * load. These states and the shared mutable holders go to OffersLazyListContent, which fills the
 * centred list, and to AccountDialogContent while the dialog is visible, so both read and write
 * the same dialogVisible and pendingAction.
 */
package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel2.AuthViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo
import app.viewmodel2.MainViewModel
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import java.text.DateFormat
import java.util.Date

/**
 * The opt-in is needed for BasicAlertDialog, which Material3 marks as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthScreen(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel
) {
    val context = LocalContext.current
    // This scope is tied to the composition and is cancelled when AuthScreen leaves it; here it is
    // only handed on to the list content.
    val coroutineScope = rememberCoroutineScope()

    // Stops collecting while the lifecycle is below STARTED.
    val paywallUi by sharedViewModel.planStateFlow.collectAsStateWithLifecycle()
    val subscription = remember { derivedStateOf { paywallUi.customerInfo } }
    // True only when a "premium" entitlement exists and is active; a null CustomerInfo or a
    // missing entitlement both give false.
    val offerings = remember { derivedStateOf { subscription.value?.entitlements?.get("premium")?.isActive == true } }
    // remember has no keys, so these derived states keep the sharedViewModel captured on first
    // composition. They still update when paywallUi's value changes.
    val headerText = remember { derivedStateOf { paywallUi.subscriptionState } }
    // The signed-in user's e-mail is only read on the first composition
    val userEmail = remember { mutableStateOf(Firebase.auth.currentUser?.email) }
    // Runs once when AuthScreen enters composition and passes the MutableState holder itself, so
    // the view model can write a new address into it.
    LaunchedEffect(Unit) {
        authenticationViewModel.refreshUserEmail(userEmail)
    }
    // planName is a null-safe extension on CustomerInfo?, so this stays null until customer info
    // arrives.
    val planName = remember { derivedStateOf { subscription.value.planName } }
    val entitlement = remember { derivedStateOf { subscription.value?.entitlements?.get("premium") } }
    val planPrice = remember { derivedStateOf { sharedViewModel.formatPrice(subscription.value) } }
    // This is set whenever the entitlement has an expiration date, active or not. An inactive
    // entitlement gives the same string here and in expirationDate, while an active one leaves
    // expirationDate null.
    val renewalDate = remember { derivedStateOf { entitlement.value?.expirationDate?.let(::formatDate) } }
    val expirationDate = remember {
        derivedStateOf { entitlement.value?.takeIf { !it.isActive }?.expirationDate?.let(::formatDate) }
    }
    // The when is checked from top to bottom, so the loading flag wins over any subscription
    // state, and any state not listed falls through to the active text.
    val planStatus = remember {
        derivedStateOf {
            context.getString(
                when {
                    paywallUi.loadingSubsState -> R.string.subscription_status_loading
                    paywallUi.subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_PAUSED -> R.string.subscription_status_paused
                    paywallUi.subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD -> R.string.subscription_status_on_hold
                    paywallUi.subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_PENDING -> R.string.subscription_card_status_pending
                    paywallUi.subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_EXPIRED -> R.string.subscription_card_status_expired
                    paywallUi.subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED -> R.string.subscription_card_status_none
                    else -> R.string.subscription_status_active
                }
            )
        }
    }
    val purchaseStatus = remember { derivedStateOf { paywallUi.showRefreshButton } }
    val isLoading = remember { mutableStateOf(false) }
    // Keyed on Unit, so recompositions do not reload; the load runs again only if AuthScreen
    // leaves and re-enters composition.
    LaunchedEffect(Unit) {
        sharedViewModel.loadSubscription()
    }
    // The lambda reads headerText.value when the header itself is composed, not when this line
    // runs.
    val header: @Composable () -> Unit = { PaywallHeader(headerText.value) }
    val dialogVisible = remember { mutableStateOf(false) }
    // Starts empty; a restore click stores the action to run once the user has signed in.
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }

    if (dialogVisible.value) {
        // Dismissing only hides the dialog and leaves pendingAction as it is.
        BasicAlertDialog(
            onDismissRequest = { dialogVisible.value = false }
        ) {
            AccountDialogContent(sharedViewModel, authenticationViewModel, dialogVisible, pendingAction)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = 600.dp)
        ) {
            // The list content is built from State holders instead of values and applied at once
            // to this LazyListScope, so the items read current values themselves.
            OffersLazyListContent(
                header,
                headerText,
                renewalDate,
                expirationDate,
                offerings,
                sharedViewModel,
                context,
                dialogVisible,
                pendingAction,
                subscription,
                coroutineScope,
                userEmail,
                planPrice,
                planName,
                planStatus,
                purchaseStatus,
                isLoading
            )(this)
        }
    }
}

/**
 * Uses the default locale's short date style, which is looked up on each call.
 */
private fun formatDate(date: Date): String = DateFormat.getDateInstance(DateFormat.SHORT).format(date)

/** The plan of the "premium" entitlement: the product the user subscribed to. */
private val CustomerInfo?.planName: String?
    get() = this?.entitlements?.get("premium")?.productIdentifier
