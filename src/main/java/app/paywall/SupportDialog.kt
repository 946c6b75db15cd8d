/*
 * Shows the support dialog. It collects the plan state flow from the view model and derives the
 * latest expiration date and the original app user id from its customer info. It also builds a
 * title that ends in an inline placeholder. These values, together with a composition-bound
 * coroutine scope, the context, the view model and the dismiss callback, go into
 * SupportScreenContent, which draws the body inside a BasicAlertDialog.
 */
package app.paywall

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel2.MainViewModel
import app.viewmodel2.getPlanStateFlow
import br.com.velnodor.ajudaai.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSupportDialog(
    sharedViewModel: MainViewModel,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // rememberUpdatedState keeps one State object across recompositions while updating its value,
    // so the remembered derived states below keep reading fresh customer info.
    val purchases = rememberUpdatedState(sharedViewModel.getPlanStateFlow().collectAsState().value.customerInfo)

    // derivedStateOf reads purchases.value, so the date recomputes whenever customer info changes;
    // null customer info yields a null date.
    val dateState = remember {  derivedStateOf {  purchases.value?.latestExpirationDate } }

    val currentUser = remember {     derivedStateOf {
            purchases.value?.originalAppUserId
        }
    }

    val upgradeText: AnnotatedString = buildAnnotatedString {
        append(stringResource(R.string.upgrade_prompt))
        append(" ")
        // This id must match the key in the inlineContent map below so the placeholder resolves to
        // its content.
        appendInlineContent("inlineContent")
    }

    // Reserves a 20 by 20 sp slot centred vertically on the text line for the inline content.
    val inlineContent = mapOf("inlineContent" to InlineTextContent(
        Placeholder(20.sp,
            20.sp,
            PlaceholderVerticalAlign.Center ),
        CheckoutLambdas.simpleScreenLambda))

    BasicAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {

                SupportScreenContent(
                    upgradeText,
                    inlineContent,
                    dateState,
                    scope,
                    context,
                    sharedViewModel,
                    currentUser,
                    onDismissRequest
                ).invoke()
        }

}
