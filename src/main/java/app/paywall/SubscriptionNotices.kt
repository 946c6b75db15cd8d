package app.paywall

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.CustomerInfo
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The notices of the plan state under the names MainScreenContent2 gives them.

/** Purchase completed: the support dialog (showSupportDialog). */
@Composable
fun Card2(mainViewModel: MainViewModel, onDismiss: () -> Unit) = showSupportDialog(mainViewModel, onDismiss)

/** Purchase error: OffersDialog. */
@Composable
fun OnboardingCard(mainViewModel: MainViewModel, onDismiss: () -> Unit) = OffersDialog(onDismiss, mainViewModel)

/** Subscription paused: SupportPausedDialog. */
@Composable
fun PurchasesCard(mainViewModel: MainViewModel, onDismiss: () -> Unit) = SupportPausedDialog(onDismiss, mainViewModel)

/** Subscription on hold: PremiumDialog. */
@Composable
fun SettingsCard(mainViewModel: MainViewModel, onDismiss: () -> Unit) = PremiumDialog(onDismiss, mainViewModel)

/** The on-hold notice's card (PremiumDialog): PaywallContent on the dialog's surface. */
@Composable
fun PaywallFooterContent(
    viewModel: MainViewModel,
    context: Context,
    inlineContent: Map<String, InlineTextContent>,
    scope: CoroutineScope,
    title: AnnotatedString,
    customerInfoState: MutableState<CustomerInfo?>,
    expirationState: State<Date?>,
    planNameState: State<String?>
) {
    Surface(shape = AlertDialogDefaults.shape, tonalElevation = AlertDialogDefaults.TonalElevation) {
        PaywallContent(viewModel, context, inlineContent, scope, title, customerInfoState, expirationState, planNameState)
    }
}

/** The notices' shared contents: the check after a title and the close button's label. */
object CheckoutLambdas {
    val simpleScreenLambda: @Composable (String) -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }

    val supportButtonLambda: @Composable RowScope.() -> Unit = { SupportButtonContent.instance(this) }
}

/**
 * The purchase error's support e-mail (LaunchActionRunner's kind 2): ContactSupportEmailSender with the plan and the
 * date of the subscription, on [scope].
 */
class OffersDialogAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val sharedViewModel: MainViewModel,
    private val paymentConfiguration: State<String?>,
    private val userData: State<Date?>,
    @Suppress("unused") private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { ContactSupportEmailSender(context, sharedViewModel, paymentConfiguration, userData).send() }
    }
}
