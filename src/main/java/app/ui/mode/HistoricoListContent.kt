/*
 * Builds the settings list by adding five separate lazy items in a fixed order: header,
 * Enter-sends checkbox, don't-save-history checkbox, subscription banner and answer modes. Both
 * checkbox items share one private row. That row shows the passed State's current value and hands
 * each toggle to a MainViewModel setter, so the box shows a new value only when that State
 * changes. The banner item turns the CustomerInfo state into the banner's subscription state.
 */
package app.ui.mode

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.help.SubscriptionBanner
import app.subscription.ModeOption
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo

/**
 * The settings entries, each its own lazy item: header, the two check-boxes, the subscription
 * banner and the answer modes.
 */
fun LazyListScope.HistoricoListContent(
    sharedViewModel: MainViewModel,
    sendEnterState: State<Boolean>,
    naoSalvarHistoricoState: State<Boolean>,
    responseConfigState: State<CustomerInfo?>,
    activeSubsRecomposeScope: State<CustomerInfo?>,
    modeOptions: List<ModeOption>,
    context: Context,
    selectedModeOption: MutableState<ModeOption>,
) {
    item {
        SettingsHeaderItem()
    }
    item {
        CheckboxItem(sharedViewModel, sendEnterState)
    }
    item {
        SecondCheckboxItem(sharedViewModel, naoSalvarHistoricoState)
    }
    // The banner gets responseConfigState, the CustomerInfo state from which it reads the premium
    // entitlement.
    item {
        SubscriptionItem(responseConfigState)
    }
    item {
        ModeOptionsItem(modeOptions, sharedViewModel, context, selectedModeOption)
    }
}

@Composable
fun SettingsHeaderItem() {
    Text(
        text = stringResource(R.string.menu_settings),
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(16.dp)
    )
}

@Composable
fun CheckboxItem(sharedViewModel: MainViewModel, checked: State<Boolean>) {
    // Reading checked.value during composition makes this item recompose whenever the State
    // changes. The toggle's new value goes to setSendEnter.
    SettingsCheckbox(stringResource(R.string.settings_enter_send), checked.value) {
        sharedViewModel.setSendEnter(it)
    }
}

@Composable
fun SecondCheckboxItem(sharedViewModel: MainViewModel, checked: State<Boolean>) {
    SettingsCheckbox(stringResource(R.string.settings_nao_salvar_historico), checked.value) {
        sharedViewModel.setNaoSalvarHistorico(it)
    }
}

@Composable
private fun SettingsCheckbox(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label all the width the checkbox leaves, so the box stays at the
        // row's end however long the text is.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Shows the subscription as active while the customer holds an active "premium" entitlement.
 */
@Composable
fun SubscriptionItem(customerInfo: State<CustomerInfo?>) {
    // A null CustomerInfo, missing entitlements or no premium key all give null here.
    val premium = customerInfo.value?.entitlements?.get("premium")
    SubscriptionBanner(
        modifier = Modifier.fillMaxWidth(),
        subscriptionState = if (premium?.isActive == true) {
            SubscriptionState.SUBSCRIPTION_STATE_ACTIVE
        } else {
            SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED
        }
    )
}
