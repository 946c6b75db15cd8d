/*
 * Fills a lazy list with six rows in a fixed order, each built by a different item composable. The
 * class is itself a function of LazyListScope, so an instance can be passed directly as a lazy
 * list's content. The rows share the same State objects: the subscription state goes to five of
 * the six rows, so a change to it recomposes every row that reads it.
 */
package app.paywall

import app.viewmodel2.MainViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope

internal class OffersLazyListContent(
    val headerContent: @Composable () -> Unit,
    val title: State<SubscriptionState>,
    val subtitle: State<String?>,
    val description: State<String?>,
    val inputText: State<Boolean>,
    val sharedViewModel: MainViewModel,
    val context: Context,
    val userData: MutableState<Boolean>,
    val executionData: MutableState<(() -> Unit)?>,
    val dynamicValue: State<CustomerInfo?>,
    val scope: CoroutineScope,
    val paymentConfiguration: MutableState<String?>,
    val subscriptionInfo: State<String?>,
    val purchaseError: State<String?>,
    val statusMessage: State<String>,
    val message: State<Boolean>,
    val errorMessage: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
            // Each row is its own item with no key. Rows are therefore identified by position and
            // composed only when scrolled into view.
            listScope.item {
                SubscriptionHeaderItem2(
                    headerContent,
                    title,
                    subtitle,
                    description,
                    inputText,
                    sharedViewModel,
                    context,
                    userData,
                    executionData
                )
            }
            listScope.item { ExpiredSubscriptionItem(title, sharedViewModel) }
            // The with block builds a new content object each time this item composes and calls
            // its invoke right away.
            listScope.item { with(SubscriptionItemContent2(title, sharedViewModel, dynamicValue)) { invoke() } }
            listScope.item { OfferActionsItem(sharedViewModel, context, scope, dynamicValue, title) }
            listScope.item { PaymentConfigurationItem(paymentConfiguration) }
            listScope.item {
                with(SubscriptionItemContent(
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
                )) { invoke() }
            }
    }
}
