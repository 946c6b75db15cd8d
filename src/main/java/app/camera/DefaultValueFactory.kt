/*
 * Builds a fresh value on each call for the kind it was given. The values are state flows seeded
 * with empty, false or null defaults, shared flows without replay, or the Firebase Firestore, Auth
 * and Analytics instances and the Realtime Database root reference. Nothing is cached here, so
 * invoking it twice for a flow kind gives two separate flows.
 */
package app.camera

import app.main.UiState
import app.paywall.PremiumState
import app.render.LoadingState
import app.ui.dialog.DialogState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.state.InputState
import app.ui.state.PromptsState
import app.ui.state.UserType
import app.ui.state.AnswerState
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.auth
import com.google.firebase.database.database
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Initial values of the view model's lazy holders, picked by kind. Kind 22 and every unlisted kind
 * give Unit, which also serves as a callback that does nothing.
 */
class DefaultValueFactory(private val kind: Int) : () -> Any {

    /**
     * Kinds with no branch here, such as 15, 16 and 20, fall to else and give Unit, so a caller
     * that casts the result to a flow must pass a listed kind.
     */
    override fun invoke(): Any = when (kind) {
        5 -> MutableStateFlow(UiState())
        6 -> MutableSharedFlow<Any>()
        // Starts with a null first value, an empty list, eleven false flags, the unspecified
        // subscription state, null and an empty string.
        7 -> MutableStateFlow(
            PremiumState(
                null, emptyList(), false, false, false, false, false, false, false, false, false,
                false, false, SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED, null, ""
            )
        )
        8 -> Firebase.firestore
        // The root reference of the Realtime Database, not the database object itself.
        9 -> Firebase.database.reference
        10 -> MutableStateFlow(InputState("", "", false, "", UserType.USER, "", false, "", false))
        11 -> Firebase.auth
        12 -> Firebase.analytics
        13 -> MutableStateFlow(AnswerState("", "", false, false, false, false, ""))
        14 -> MutableStateFlow(PromptsState(emptyList(), TextFieldValue(""), null, false, false, false))
        17 -> MutableStateFlow(LoadingState.NONE)
        18 -> MutableStateFlow(DialogState(false))
        19 -> MutableSharedFlow<Any>()
        else -> Unit
    }
}
