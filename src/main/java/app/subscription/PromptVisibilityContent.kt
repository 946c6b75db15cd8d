/*
 * Wraps the card body in a full-width Material card, with 8 dp of space above and 16 dp below. All
 * inputs are forwarded unchanged to PromptCardContent. The function is declared on
 * AnimatedVisibilityScope so it can be called inside an AnimatedVisibility block, as PromptRoute
 * does.
 */
package app.subscription

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AnimatedVisibilityScope.PromptVisibilityContent(
    scope: CoroutineScope,
    sharedViewModel: MainViewModel,
    analytics: FirebaseAnalytics,
    promptState: State<String>,
    context: Context,
) {
    Card(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 16.dp)
            .fillMaxWidth(),
        content = {
            PromptCardContent(
                scope,
                sharedViewModel,
                analytics,
                promptState,
                context
            )
        })
}
