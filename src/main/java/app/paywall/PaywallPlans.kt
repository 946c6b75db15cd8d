package app.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.signin.AuthScreen
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.revenuecat.purchases.models.StoreProduct

/** The paywall's two plans. */
enum class OfferType { FREE, PREMIUM }

/** A feature line of a plan card. */
typealias Offer = Oferta

val Oferta.description: String get() = descricao

val Oferta.icon get() = icone

val OfferList.title: String get() = titulo

/** The product card chosen now and the one chosen before it: the product row scrolls by their distance. */
data class PlanSelection(val selected: Int, val previous: Int)

/** The savings per month of the six-month (monthly) and yearly plans against the monthly price, in percent. */
data class SavingsPercents(val monthly: Int, val yearly: Int)

typealias SavingsPercentages = SavingsPercents

/** One plan of the paywall's list: its card in a row of its own. */
@Composable
fun PlanCard(plan: OfferList) {
    PlanCardRow(listOf(plan), 0)
}

/**
 * One product of the store in the paywall's row: a card a third of the screen wide, outlined in the accent colour
 * while chosen, holding the product's label, price and period. The savings come from the paywall's whole list.
 */
@Composable
fun ProductCard(
    product: StoreProduct,
    viewModel: MainViewModel,
    isSelected: Boolean,
    width: Dp,
    onClick: () -> Unit
) {
    val products = viewModel.planStateFlow.collectAsState().value.listProducts
    val monthlyProduct = remember { mutableStateOf<StoreProduct?>(null) }
    val savings = remember { mutableStateOf(SavingsPercents(0, 0)) }
    LaunchedEffect(products) { SavingsCalculator(products, monthlyProduct, savings).calculate() }
    val selectedProduct = rememberUpdatedState(if (isSelected) product else null)
    OutlinedCard(
        onClick = onClick,
        modifier = Modifier.padding(8.dp).width(width),
        border = if (isSelected) BorderStroke(2.dp, colorResource(R.color.accent)) else BorderStroke(0.dp, Color.Transparent),
        elevation = if (isSelected) CardDefaults.elevatedCardElevation() else CardDefaults.outlinedCardElevation()
    ) {
        ProductItemContent(product, selectedProduct, savings, viewModel)()
    }
}

/** The label above a longer plan's price: what it saves against the monthly plan (kind 0 six-month, else yearly). */
class PeriodSurfaceContent(private val savingsState: State<SavingsPercents>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        val percent = if (kind == 0) savingsState.value.monthly else savingsState.value.yearly
        Text(
            stringResource(R.string.paywall_savings_percent, percent) + "%",
            modifier = Modifier.padding(4.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

object ProductItemComposables {
    /** The label above the monthly price: the plan's name. */
    val monthlyContent: @Composable () -> Unit = {
        Text(
            stringResource(R.string.plan_mensal),
            modifier = Modifier.padding(4.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * The paywall's sign-in dialog: the profile's Google sign-in; once the user has signed in the dialog closes and
 * [onConfirm] runs (the purchase that waited for the sign-in).
 */
@Composable
fun AccountDialog(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    Surface(shape = MaterialTheme.shapes.large, tonalElevation = AlertDialogDefaults.TonalElevation) {
        Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.login_message), textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            AuthScreen(sharedViewModel, authenticationViewModel) {
                onDismiss()
                onConfirm()
            }
        }
    }
}
