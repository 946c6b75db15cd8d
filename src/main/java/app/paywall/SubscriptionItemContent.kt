/*
 * Renders one lazy-list item for the subscription area: a panel chosen by the ordinal of the
 * current SubscriptionState, then a centred status row and, while showSuccess is true, a
 * manage-subscription button. Every input is a State holder read inside invoke, so each
 * recomposition picks up the current values and branch. Only dialogVisible is mutable, and it is
 * passed on to the view model and the button label. The branches hand different subsets of the
 * same values to their child composables.
 */
package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.data.SubscriptionState
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.CustomerInfo

/**
 * The class keeps the holders rather than their values, so one instance can survive recompositions
 * and still render the latest state.
 */
class SubscriptionItemContent(
    private val sharedViewModel: MainViewModel,
    private val subscriptionState: State<SubscriptionState>,
    private val onSelectPlan: State<String?>,
    private val onRestore: State<String?>,
    private val onClose: State<String?>,
    private val loading: State<CustomerInfo?>,
    private val errorMessage: State<String?>,
    private val statusText: State<String>,
    private val showSuccess: State<Boolean>,
    private val dialogVisible: MutableState<Boolean>
) {

    /**
     * As a member extension, invoke needs both this instance and a LazyItemScope as receivers, for
     * example inside an item block wrapped in with(content).
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Branches are keyed by the ordinal of the current SubscriptionState
        when (subscriptionState.value.ordinal) {
            // Ordinals map straight to panels, so reordering or inserting enum constants changes
            // which panel each state shows. This branch receives only the three strings and no
            // view model.
            2 ->
                Card {
                    // The values are read at composition time, so each child gets whatever its
                    // State holds right now.
                    SubscriptionInfoContent(onSelectPlan.value, onRestore.value, onClose.value)
                }

            // Unlike the other branches, this one has no Card; it is a full-width centred button
            // that calls openPlans.
            0 ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Button(
                        onClick = { sharedViewModel.openPlans() },
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .semantics(mergeDescendants = true) { },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(2131034185),
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    ) {
                        PlanButtonLabel()
                    }
                }

            // The loading panel gets only the view model and no Card.
            1 ->
                LoadingContent(sharedViewModel)

            3 ->
                Card {
                    // loading is passed as the State holder rather than its value, so the child
                    // reads the CustomerInfo itself.
                    SubscriptionOptionsContent(sharedViewModel, loading, onSelectPlan.value, onRestore.value, onClose.value)
                }

            4 ->
                Card {
                    OnHoldContent(sharedViewModel, loading, onSelectPlan.value, onRestore.value, onClose.value)
                }

            5 ->
                Card {
                    // This branch passes errorMessage in place of onClose.
                    PlanErrorContent(sharedViewModel, loading, onSelectPlan.value, onRestore.value, errorMessage.value)
                }

            7 ->
                Card {
                    // Like ordinal 2, this branch gets no view model, but it takes errorMessage as
                    // well as onClose.
                    SuccessContent(onSelectPlan.value, onRestore.value, errorMessage.value, onClose.value)
                }

            6 ->
                Card {
                    ActivePlanContent(
                        sharedViewModel,
                        loading,
                        onSelectPlan.value,
                        onRestore.value,
                        errorMessage.value,
                        onClose.value
                    )
                }

            else -> {
                // Any ordinal above 7 reaches this branch and throws during composition.
                throw NoWhenBranchMatchedException()
            }

        }
        // The spacer and status column follow every panel that renders.
        Spacer(Modifier.height(16.dp))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131690082),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                Spacer(Modifier.width(8.dp))
                // statusText already holds a String, so toString returns it unchanged.
                Text(
                    text = statusText.value.toString(),
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(Modifier.height(8.dp))

            // The button and its trailing spacer appear only while showSuccess is true, and
            // manageSubscription receives the dialogVisible holder itself.
            if (showSuccess.value) {
                Button(
                    onClick = { sharedViewModel.manageSubscription(dialogVisible) },
                    modifier = Modifier.semantics(mergeDescendants = true) { },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ) {
                    ManageButtonLabel(dialogVisible)
                }
                Spacer(Modifier.height(8.dp))
            }
        }

    }
}
