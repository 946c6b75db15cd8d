/*
 * Surrounds the support card with an 8dp spacer above and a 16dp spacer below. It first builds the
 * support address as an annotated string, then passes every other argument straight through to
 * SupportCardContent.
 */
package app.paywall

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CoroutineScope
import br.com.velnodor.ajudaai.R

@Composable
fun SupportListItem(
    scope: CoroutineScope,
    context: Context,
    repository: MainViewModel,
    selectedProduct: MutableState<StoreProduct?>,
    emailState: State<String?>
) {
    // Support address shown underlined like a link
    val supportEmail = buildAnnotatedString {
        append(stringResource(R.string.support_email_address))
        // length is the builder's length after the append, so the underline covers exactly the
        // whole address.
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
    }
    Spacer(Modifier.height(8.dp))
    SupportCardContent(
        scope = scope,
        context = context,
        repository = repository,
        selectedProduct = selectedProduct,
        emailState = emailState,
        supportEmail = supportEmail
    )
    Spacer(Modifier.height(16.dp))
}
