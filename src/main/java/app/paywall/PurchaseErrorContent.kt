/*
 * Renders the purchase-error dialog body: the title with its inline slot, a line naming the error
 * and a retry button at the trailing edge. The error name is read from the purchase-error State on
 * each composition. The button's click action is built from the view model, the context, the scope
 * and the two entitlement States.
 */
package app.paywall

import app.viewmodel2.MainViewModel
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import br.com.velnodor.ajudaai.R

internal class PurchaseErrorContent(
    val sharedViewModel: MainViewModel,
    val context: Context,
    val inlineContent: Map<String, InlineTextContent>,
    val scope: CoroutineScope,
    val text: AnnotatedString,
    val purchaseError: State<PurchasesError?>,
    val paymentConfiguration: State<String?>,
    val userData: State<Date?>,
) {
    @Composable
    operator fun invoke() {
        val error = purchaseError.value
        val errorCode = error?.code
        // The error code's enum name is preferred, then the error message. With no error at all,
        // message is null and toString() yields the text "null".
        val errorCodeName = errorCode?.name ?: error?.message.toString()
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Text(
                text = text,
                textAlign = TextAlign.Center,
                inlineContent = inlineContent,
                style = MaterialTheme.typography.titleLarge
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // errorCodeName fills the format argument of the purchase_error string.
                Text(
                    text = stringResource(R.string.purchase_error, errorCodeName),
                    modifier = Modifier
                        .padding(16.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            }
            // Arrangement.End pushes the single button to the trailing edge of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Button(
                    onClick = remember(scope, context, sharedViewModel) {
                        OffersDialogAction(scope, context, sharedViewModel, paymentConfiguration, userData, 2)
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSurface
                    ),
                    content = RetryButtonContent
                )
            }
        }
    }
}
