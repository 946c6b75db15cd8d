/*
 * Hosts the paused-subscription dialog. It collects the plan state flow, holds the latest customer
 * info in one stable State, and derives the purchase date and original app user id from it. It
 * also builds a title with an inline slot and hands everything to SupportPausedBody inside a
 * BasicAlertDialog.
 */
package app.paywall

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel2.MainViewModel
import app.viewmodel2.getPlanStateFlow
import br.com.velnodor.ajudaai.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportPausedDialog(onDismissRequest: () -> Unit, sharedViewModel: MainViewModel) {
    val scope = rememberCoroutineScope()
    // Collection runs only while the lifecycle is at least STARTED.
    val planState by sharedViewModel.getPlanStateFlow().collectAsStateWithLifecycle()
    val context = LocalContext.current
    // rememberUpdatedState keeps one State instance and replaces its value on each recomposition.
    // That lets the derived states below, created once, still track the newest customer info.
    val customerInfoState =
        rememberUpdatedState(newValue = planState.customerInfo)
    val purchaseDateState =
        remember {
            // Recomputed only when customerInfoState changes. Null if customer info is absent or
            // has no "premium" entitlement.
            derivedStateOf {
                customerInfoState.value
                    ?.entitlements
                    ?.get("premium")
                    ?.originalPurchaseDate
            }
        }
    val appUserIdState = remember { derivedStateOf { customerInfoState.value?.originalAppUserId } }
    // Title followed by the inline content slot registered below
    val title = buildAnnotatedString {
        append(stringResource(R.string.support_paused_title))
        append(" ")
        // The id "inlineContent" must equal the map key below, or the slot renders nothing.
        appendInlineContent("inlineContent")
    }
    // The placeholder is a 20sp square, centered vertically. Its content lambda is empty, so the
    // slot shows blank space of that size.
    val inlineContent = mapOf("inlineContent" to InlineTextContent(
        Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center)
    ) { })
    BasicAlertDialog(onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(16.dp)) {
        SupportPausedBody(sharedViewModel, context, inlineContent, scope, title, customerInfoState, purchaseDateState, appUserIdState)
    }
}
