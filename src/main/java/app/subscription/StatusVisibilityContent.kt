/*
 * Renders the save button that PromptOutlinedCard shows inside its AnimatedVisibility. A click
 * runs SavePromptAction, which receives the card's errorMessage and isError states under the names
 * statusMessage and isSaving. That action can therefore change the field's label and its error
 * flag.
 */
package app.subscription

import android.content.Context
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

class StatusVisibilityContent(
    private val scope: CoroutineScope,
    private val promptText: TextFieldValue,
    private val viewModel: MainViewModel,
    private val onSaved: (Boolean) -> Unit,
    private val analytics: FirebaseAnalytics,
    private val context: Context,
    private val statusMessage: MutableState<String>,
    private val isSaving: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Keyed on promptText, so a click saves the current text. An action cached from an earlier
        // composition would hold the old value. The two MutableState arguments are not keys
        // because their objects stay the same for this instance.
        val onClick = remember(scope, promptText, viewModel, onSaved, analytics, context) {
            SavePromptAction(scope, promptText, viewModel, onSaved, analytics, context, statusMessage, isSaving)
        }
        FilledIconButton(
            onClick = onClick,
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            ),
            content = PromptCardSingletons.saveIcon
        )
    }
}
