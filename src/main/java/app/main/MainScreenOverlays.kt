/*
 * The main screen's start-up effect, its premium banner and the contents of its subscription and
 * options sheets. The banner and the subscription sheet both read planStateFlow and look up the
 * "premium" entitlement of the customer info. The sheet's button hands its action to the view
 * model and then launches dismissSubscriptionSheet in the caller's scope. The options sheet gives
 * each checkbox its own derived state of mainStateFlow, so a change to one flag does not redraw
 * the other checkbox. MainScreenStartEffect has the shape of a suspend block that takes a
 * CoroutineScope, so it can be launched directly.
 */
package app.main

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.drawer.SettingFlow
import app.ui.mode.CheckboxItem
import app.ui.mode.SecondCheckboxItem
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * MainScreen's start: the view model's events are handled for as long as the screen is composed
 * (the camera permission ones launch the given permission request).
 */
class MainScreenStartEffect(
    private val sharedViewModel: MainViewModel,
    private val context: Context,
    private val activityLauncher: ActivityResultLauncher<String>,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The collection runs in the calling coroutine, so cancelling
     * that coroutine stops the event handling.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // One SettingFlow collector is built for each invoke and receives every event that
        // uiEvents emits while the collection lasts.
        sharedViewModel.uiEvents.collect(SettingFlow(context, sharedViewModel, activityLauncher))
    }
}

/**
 * The premium banner at the foot of the main screen; a tap opens the subscription sheet. While the store reports a
 * payment problem (grace period) it asks to fix the payment, with the date until which access lasts.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SubscriptionBanner(sharedViewModel: MainViewModel, authenticationViewModel: AuthViewModel) {
    // The state keeps the last plan state it received. Collection pauses while the lifecycle is
    // below STARTED.
    val planState by sharedViewModel.planStateFlow.collectAsStateWithLifecycle()
    // Only the grace-period state changes the text. Every other state, including having no
    // subscription at all, shows the premium title with the active suffix.
    val text = if (planState.subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_IN_GRACE_PERIOD) {
        // If the customer info, the entitlement or its expiration date is missing, the whole chain
        // gives null.
        val accessUntil = planState.customerInfo?.entitlements?.get("premium")?.expirationDate
        // A null date is formatted into the message as an empty string. A present date uses the
        // device's default locale in SHORT style.
        stringResource(R.string.subscription_card_status_grace_period, accessUntil?.let { DateFormat.getDateInstance(DateFormat.SHORT).format(it) } ?: "")
    } else {
        stringResource(R.string.premium_title, " - ATIVA")
    }
    // The box fills the screen so that the card sits at its bottom centre.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The padding comes before clickable, so the 16dp margin around the card does not respond
        // to taps.
        Card(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clickable { sharedViewModel.showSubscriptionSheet() }
        ) {
            Text(
                text,
                Modifier.padding(16.dp),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * The subscription sheet: the status of the subscription and its action, the Play Store page
 * while there is one, the plans otherwise. Either action closes the sheet.
 */
@Composable
fun SubscriptionSheetContent(
    coroutineScope: CoroutineScope,
    sharedViewModel: MainViewModel,
    context: Context,
    subscriptionStatus: SubscriptionState
) {
    // planState is read only inside the click handler, so the product id used there is the latest
    // one.
    val planState by sharedViewModel.planStateFlow.collectAsStateWithLifecycle()
    // Any state other than unspecified or expired counts as subscribed. For example, pending,
    // paused and on hold all lead to checkEntitlement and the manage label.
    val subscribed = subscriptionStatus != SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED &&
        subscriptionStatus != SubscriptionState.SUBSCRIPTION_STATE_EXPIRED
    // States not listed, such as active or the grace period, fall into the else branch and show
    // the active text.
    val status = context.getString(
        when (subscriptionStatus) {
            SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED -> R.string.subscription_card_status_none
            SubscriptionState.SUBSCRIPTION_STATE_PENDING -> R.string.subscription_card_status_pending
            SubscriptionState.SUBSCRIPTION_STATE_PAUSED -> R.string.subscription_card_status_paused
            SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD -> R.string.subscription_card_status_on_hold
            SubscriptionState.SUBSCRIPTION_STATE_EXPIRED -> R.string.subscription_card_status_expired
            else -> R.string.subscription_card_status_active
        }
    )
    Column(Modifier.padding(16.dp).fillMaxWidth()) {
        Text(stringResource(R.string.premium_title, ""), style = MaterialTheme.typography.titleLarge)
        Text(status, Modifier.padding(vertical = 8.dp))
        Button(
            onClick = {
                if (subscribed) {
                    // If there is no customer info or no premium entitlement, null is passed as
                    // the product id.
                    sharedViewModel.checkEntitlement(planState.customerInfo?.entitlements?.get("premium")?.productIdentifier)
                } else {
                    sharedViewModel.showPremium()
                }
                coroutineScope.launch { sharedViewModel.dismissSubscriptionSheet() }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            // The label uses the same subscribed flag as onClick, so the text always matches the
            // action.
            Text(stringResource(if (subscribed) R.string.manage_subscription_button else R.string.paywall_button_see_plans))
        }
    }
}

/** The options sheet: the two settings that change how questions are sent and kept. */
@Composable
fun OptionsSheetContent(sharedViewModel: MainViewModel) {
    // The State itself is kept rather than delegated. This lets each derivedStateOf read .value
    // lazily, and remember keeps one derived state per checkbox across recompositions.
    val mainState = sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
    Column(Modifier.padding(16.dp)) {
        CheckboxItem(sharedViewModel, remember { derivedStateOf { mainState.value.sendEnter } })
        SecondCheckboxItem(sharedViewModel, remember { derivedStateOf { mainState.value.naoSalvarHistorico } })
    }
}
