/*
 * Shows a purchase-error dialog driven by the plan state flow. The customer info and the purchase
 * error are taken from that state. The premium entitlement's original purchase date and plan
 * identifier are derived from the customer, and a title with an inline slot is built. All of
 * these, together with the context and a coroutine scope, go to PurchaseErrorContent, which
 * renders the dialog body.
 */
package app.paywall

import app.paywall.PurchaseErrorContent as PurchaseErrorDialogContent
import app.viewmodel2.MainViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import br.com.velnodor.ajudaai.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OffersDialog(
    onDismissRequest: () -> Unit,
    sharedViewModel: MainViewModel
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collection runs only while the lifecycle is at least STARTED, so no plan updates arrive
    // while the screen is in the background.
    val planState = sharedViewModel.planStateFlow.collectAsStateWithLifecycle()
    // The customer and the purchase's error of the plan state, each in one State that follows its
    // latest value.
    val plan = rememberUpdatedState(planState.value.customerInfo)
    val purchaseError = rememberUpdatedState(planState.value.purchasesError)
    // Recomputed only when plan.value changes. A missing customer, entitlements map or "premium"
    // entry gives null instead of throwing.
    val userData = remember { derivedStateOf { plan.value?.entitlements?.get("premium")?.originalPurchaseDate } }
    val paymentConfiguration = remember { derivedStateOf { plan.value?.entitlements?.get("premium")?.productPlanIdentifier } }
    // Construir el texto con el inlineContent
    val text = buildAnnotatedString {
        append(
            stringResource(R.string.welcome_to_react_native)
        )
        append(" ")
        // The id must equal the key of the inlineContent map below. That entry reserves a 20 sp
        // square with empty content, so the slot shows as blank space after the text.
        appendInlineContent("inlineContent")
    }

    // Definir inlineContent
    val inlineContent: Map<String, InlineTextContent> = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center)
        ) {
        }
    )
    // Mostrar el diálogo
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(16.dp)
    ) {
        // A new PurchaseErrorContent is built on every recomposition of the dialog and invoked at
        // once.
        PurchaseErrorDialogContent(
            sharedViewModel,
            context,
            inlineContent,
            scope,
            text,
            purchaseError,
            paymentConfiguration,
            userData
        )()
    }
}
