/*
 * Renders a signed-in user's profile card as a lazy list item, showing the photo, name, email,
 * credit count, subscription status and action buttons. Everything it shows is read from the
 * constructor's MutableState holders during composition, so when isLoading, count or
 * subscriptionState change elsewhere, the card recomposes. Clicks leave the card in two ways. Some
 * call MainViewModel directly, while the manage and logout buttons only set onManage or onLogout
 * to true for whoever observes those states. The loading flag and the subscription state together
 * choose between a view with a subscribe button and a view that offers subscription settings
 * instead.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.NetworkImage
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.google.firebase.auth.FirebaseUser

/**
 * Holds the Firebase user, the view model and shared state holders owned by the caller, so any
 * write made by a button here is seen by every other reader of the same holder.
 */
class ProfileSummaryItem(
    val user: FirebaseUser,
    val isLoading: MutableState<Boolean>,
    val count: MutableState<Int>,
    val viewModel: MainViewModel,

    val subscriptionState: MutableState<SubscriptionState>,
    val pendingAction: MutableState<Boolean>,
    val onManage: MutableState<Boolean>,
    val onLogout: MutableState<Boolean>,

    ) {

    /**
     * Draws the card when the instance is invoked like a function from inside a lazy list item.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Crops the photo into a 120 dp circle. photoUrl goes through Kotlin's nullable
                // toString, so a null Uri reaches NetworkImage as the text "null".
                NetworkImage(
                    user.photoUrl.toString(),
                    stringResource(R.string.profile_picture),
                    Modifier.size(120.dp).clip(CircleShape),
                    ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The name and email rows are left out entirely when FirebaseUser returns null for
                // them, while the spacers around them are still drawn.
                user.displayName?.let {
                    Text(
                        text = it,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                user.email?.let {
                    Row {
                        Text(
                            text = stringResource(R.string.email_label),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = it,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row {
                    Text(
                        text = stringResource(R.string.profile_credits_label),
                        fontWeight = FontWeight.SemiBold
                    )
                    // While isLoading is true, a loading text replaces the credit count, so count
                    // is shown only once loading ends, even if it already holds a value.
                    Text(
                        text = if (isLoading.value) stringResource(R.string.loading) else count.value.toString()
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.subscription_label),
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Branch order matters here: loading wins over any subscription state, so
                    // isLoading true with state PAUSED still shows the loading text. With
                    // isLoading false, ON_HOLD and PAUSED get their own texts and every other
                    // state reads as active.
                    Text(
                        text = when {
                            isLoading.value -> stringResource(R.string.subscription_status_loading)
                            subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD -> stringResource(R.string.subscription_status_on_hold)
                            subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_PAUSED -> stringResource(R.string.subscription_status_paused)
                            else -> stringResource(R.string.subscription_status_active)
                        }
                    )
                    // This test is the exact negation of the one after this row, so each
                    // composition shows one path or the other. For example, isLoading false with
                    // any other state shows this button and hides the settings block, while
                    // ON_HOLD shows the refresh icon here and the settings block below.
                    if (!isLoading.value && subscriptionState.value != SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD && subscriptionState.value != SubscriptionState.SUBSCRIPTION_STATE_PAUSED) {
                        Spacer(modifier = Modifier.width(16.dp))
                        // The click calls refreshAuthUser on the view model and writes none of the
                        // shared states itself.
                        Button(
                            onClick = { viewModel.refreshAuthUser() },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer,
                                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        ) {
                            Text(text = stringResource(R.string.subscribe_button))
                        }
                    } else {
                        Spacer(modifier = Modifier.width(8.dp))
                        // A null content description marks the icon as decorative, so
                        // accessibility services skip it.
                        Icon(
                            Icons.Filled.Refresh,
                            contentDescription = null
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Shown while loading, or when the subscription state is on hold or paused.
                if (isLoading.value || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_PAUSED) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Column {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Hands the shared pendingAction holder to openSubscriptionSettings.
                            // The button is capped at 320 dp wide and merges its text into one
                            // accessibility node.
                            Button(
                                onClick = { viewModel.openSubscriptionSettings(pendingAction) },
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .widthIn(max = 320.dp)
                                    .fillMaxWidth()
                                    .semantics(mergeDescendants = true) {},
                                colors = ButtonDefaults.filledTonalButtonColors(
                                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                                )
                            ) {
                                Text(text = stringResource(R.string.manage_subscription_button))
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Small helper text under the settings button, shown in both the
                            // loading case and the on-hold or paused case.
                            Text(
                                text = stringResource(R.string.subscription_status_loading_message),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Only sets onManage to true and nothing here clears it. If the holder uses
                // mutableStateOf's default structural equality, a second click while it is still
                // true writes an equal value and causes no state change.
                Button(
                    onClick = { onManage.value = true },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                ) {
                    Text(text = stringResource(R.string.manage_plan_button))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Uses the same pattern for logout: the button only raises the onLogout flag, and
                // acting on it is left to whoever reads that state.
                Button(
                    onClick = { onLogout.value = true },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                ) {
                    Text(text = stringResource(R.string.sair_button))
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
