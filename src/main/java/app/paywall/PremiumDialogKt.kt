package app.paywall

import F1.w_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.camera.StateLambda
import app.viewmodel2.MainViewModel
import k4.a_2
import app.player.state.T0_2
import app.player.state.U0_2
import o1.f_2
import t1.A_2
import v0.e_2

@Composable
public fun PremiumDialog(
    onDismissRequest: () -> Unit,
    sharedViewModel: MainViewModel
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberUpdatedState gives one stable State that always holds the latest customerInfo, so
    // derived states built once still read fresh values.
    val currentPlanState = rememberUpdatedState(a_2.i(sharedViewModel.planStateFlow).value.customerInfo)
    // Built once, with no keys; they recompute only when currentPlanState's value changes.
    val proToolsFallbackTitle = remember { derivedStateOf(StateLambda(currentPlanState, 27)) }
    val isReviewAccessAvailable = remember { derivedStateOf(StateLambda(currentPlanState, 28)) }
    // Rebuilt on each recomposition: a resource string, a space, then whatever U0_2.a appends.
    val supportEntry = AnnotatedString.Builder()
    supportEntry.append(f_2.a(2131690065))
    supportEntry.append(" ")
    U0_2.a(supportEntry)

    val supportEntry2 = supportEntry.toAnnotatedString()
    val proToolsUnlockedTitle = w_2.b(20)
    val restorePurchasesError = w_2.b(20)
    val placeholder = A_2(proToolsUnlockedTitle, restorePurchasesError, 4)
    val inlineIcon = SetBooleanPreferenceContinuation
    val inlineTextContent = T0_2(placeholder, inlineIcon)
    // Only text tagged with the id "inlineContent" gets this placeholder.
    val inlineContent = mapOf("inlineContent" to inlineTextContent)

    e_2.a(onDismissRequest, v_2.f(Modifier, 16f)) {
        PaywallFooterContent(sharedViewModel, context, inlineContent, scope, supportEntry2, currentPlanState, proToolsFallbackTitle, isReviewAccessAvailable)
    }
}
