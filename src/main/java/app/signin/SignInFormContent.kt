/*
 * Shows the sign-in button centred in a box and reports sign-in errors through a side effect.
 */
package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.auth.SignInState

@Composable
fun SignInForm(
    signInState: SignInState,
    onSignInClick: () -> Unit,
    isLoading: Boolean,
) {
    val context = LocalContext.current

    // Keyed on signInError, so ErrorToastEffect runs on first composition and again whenever the
    // error value changes, not on every recomposition.
    LaunchedEffect(key1 = signInState.signInError) {
        ErrorToastEffect(signInState, context, null).invoke(this, null)
    }

    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The click handler and the loading flag are passed straight through from the caller.
            Button(onClick = onSignInClick, isLoading = isLoading)
        }
    }
}
