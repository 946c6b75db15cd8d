/*
 * Lays out an outlined contact card: a centered title, then a centered row holding an email icon
 * and the support address. Tapping the address builds a SupportEmailSender from the context, view
 * model and selected-product state, then launches its suspending send in the caller's scope. The
 * email therefore uses whatever product is selected at the moment of the tap. The card only
 * displays the annotated address it is given; its styling is done by the caller.
 */
package app.paywall

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

@Composable
fun SupportCardContent(
    scope: CoroutineScope,
    context: Context,
    repository: MainViewModel,
    selectedProduct: MutableState<StoreProduct?>,
    emailState: State<String?>,
    supportEmail: AnnotatedString
) {
    OutlinedCard {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
            Text(stringResource(R.string.settings_contact_title), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description marks the icon as decorative for accessibility
                // services; the address text beside it carries the meaning.
                Icon(Icons.Default.Email, null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(8.dp))
                // Keyed on its four inputs, so the click lambda survives recompositions and is
                // rebuilt only when one of them changes. The key is the state object itself, so
                // selecting another product does not rebuild the lambda.
                val onClick = remember(scope, context, repository, selectedProduct) {
                    {
                        SupportEmailSender(context, repository, selectedProduct).also { scope.launch { it.send() } }
                        // Returning Unit gives the lambda the () -> Unit type that clickable
                        // expects. Without it, the lambda would return the sender produced by
                        // also.
                        Unit
                    }
                }
                Box(modifier = Modifier.clickable(onClick = onClick)) {
                    Text(supportEmail, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
