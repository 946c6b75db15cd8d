/*
 * Places AuthScreenContent2's content on a large-shaped surface sized to that content, passing on
 * every argument and wrapping isSignedIn as state.
 */
package app.signin

import android.content.Context
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.auth.SessionState
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope

@Composable
fun SignOutConfirmation(
    isSignedIn: Boolean,
    scope: CoroutineScope,
    mainViewModel: MainViewModel,
    auth: FirebaseAuth,
    sessionState: SessionState,
    authViewModel: AuthViewModel,
    context: Context,
    dialogState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    // The wrapContent modifiers let the surface take its content's size instead of filling the
    // space its parent offers.
    Surface(
        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
        shape = MaterialTheme.shapes.large,
        tonalElevation = AlertDialogDefaults.TonalElevation
    ) {
        // rememberUpdatedState keeps one State object across recompositions and sets its value to
        // the latest isSignedIn, so AuthScreenContent2 always reads the current flag.
        AuthScreenContent2(
            rememberUpdatedState(isSignedIn), scope, mainViewModel, auth, sessionState, authViewModel, context, dialogState, loadingState
        ).Content()
    }
}
