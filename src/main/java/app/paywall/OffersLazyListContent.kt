package app.paywall

import U3.MainViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CoroutineScope

internal class OffersLazyListContent(
    val headerContent: @Composable () -> Unit,
    val title: State<String>,
    val subtitle: State<String>,
    val description: State<String>,
    val inputText: MutableState<String>,
    val sharedViewModel: MainViewModel,
    val context: Context,
    val userData: MutableState<UserData?>,
    val executionData: MutableState<ExecutionData?>,
    val dynamicValue: MutableState<DynamicValue?>,
    val scope: CoroutineScope,
    val paymentConfiguration: MutableState<PaymentConfiguration?>,
    val subscriptionInfo: State<UsersSubscriptionInfo?>,
    val purchaseError: State<PurchasesError?>,
    val statusMessage: State<String>,
    val message: MutableState<String>,
    val errorMessage: MutableState<String?>,
) : (LazyListScope) -> Unit {
    /**
     * Adds six items in this fixed order on every call, which is also their display order.
     */
    override fun invoke(listScope: LazyListScope) {
            // No keys are given, so each item's identity and saved state follow its position.
            // Reordering or inserting items shifts state onto different rows.
            listScope.item {
                OfferHeaderItem(
                    headerContent,
                    title,
                    subtitle,
                    description,
                    inputText,
                    sharedViewModel,
                    context,
                    userData,
                    executionData
                )()
            }
            // Each item builds its helper object inside the item lambda, so the helper is
            // recreated whenever that item recomposes.
            listScope.item { OfferTitleItem(title, sharedViewModel)() }
            listScope.item { OfferDynamicValueItem(title, sharedViewModel, dynamicValue)() }
            listScope.item { OfferActionsItem(sharedViewModel, context, scope, dynamicValue, title)() }
            listScope.item { PaymentConfigurationItem(paymentConfiguration)() }
            listScope.item {
                SubscriptionItem(
                    sharedViewModel,
                    title,
                    subscriptionInfo,
                    purchaseError,
                    subtitle,
                    dynamicValue,
                    description,
                    statusMessage,
                    message,
                    errorMessage
                )()
            }
    }
}
