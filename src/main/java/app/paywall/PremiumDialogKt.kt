/*
 * Shows the paywall footer inside a basic alert dialog, fed from the view model's plan state flow.
 * The latest customer info is copied into a remembered state. Two derived values are read from it:
 * the "premium" entitlement's expiration date and its product plan identifier. A text is built
 * from a resource string followed by a 20 by 20 sp inline slot. All of this, with the context and
 * a scope tied to this composition, goes to PaywallFooterContent.
 */
package app.paywall

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.mutableStateOf
import app.viewmodel2.MainViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.text.InlineTextContent as T0_2
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.CustomerInfo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PremiumDialog(
    onDismissRequest: () -> Unit,
    sharedViewModel: MainViewModel
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The flow is collected with lifecycle awareness, and its customerInfo is written into the
    // same remembered state object on every recomposition, so the derived values below recompute
    // when it changes.
    val currentPlanState = remember { mutableStateOf<CustomerInfo?>(null) }.apply { value = sharedViewModel.planStateFlow.collectAsStateWithLifecycle().value.customerInfo }
    // Null when there is no customer info or no "premium" entitlement; the plan identifier below
    // follows the same rule.
    val proToolsFallbackTitle = remember { derivedStateOf { currentPlanState.value?.entitlements?.get("premium")?.expirationDate } }
    val isReviewAccessAvailable = remember { derivedStateOf { currentPlanState.value?.entitlements?.get("premium")?.productPlanIdentifier } }
    // Rebuilt on each recomposition: a resource string, a space, then the inline content's slot.
    val supportEntry = AnnotatedString.Builder()
    supportEntry.append(stringResource(2131690065))
    supportEntry.append(" ")
    // The key here must match the map key below, or the slot stays empty.
    supportEntry.appendInlineContent("inlineContent")

    val supportEntry2 = supportEntry.toAnnotatedString()
    val proToolsUnlockedTitle = 20.sp
    val restorePurchasesError = 20.sp
    val placeholder = Placeholder(proToolsUnlockedTitle, restorePurchasesError, PlaceholderVerticalAlign.Center)
    val inlineIcon: @Composable (String) -> Unit = {}
    val inlineTextContent = T0_2(placeholder, inlineIcon)
    val inlineContent = mapOf("inlineContent" to inlineTextContent)

    // The dialog content is padded by 16 dp.
    BasicAlertDialog(onDismissRequest, Modifier.padding(16.dp)) {
        PaywallFooterContent(sharedViewModel, context, inlineContent, scope, supportEntry2, currentPlanState, proToolsFallbackTitle, isReviewAccessAvailable)
    }
}
