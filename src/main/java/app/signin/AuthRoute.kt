/*
 * Builds the account screen: a profile with a sign-out button when a non-anonymous user is signed
 * in, the sign-in form otherwise, and the data-deletion buttons below either one. Three remembered
 * flags are shared with helper objects: isLoadingState shows the loading dialog,
 * isSignInSuccessfulState sets the sign-in button's loading look, and errorState opens the
 * sign-out dialog. A launched effect passes the sign-in result to SignInStateHandler, while
 * sign-in and sign-out clicks go through PremiumActionTask and SignOutLambda.
 */
package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import app.auth.SessionState
import app.main.UiState
import app.auth.UserData
import app.auth.SignInViewModel
import app.camera.SignOutLambda
import app.common.LoadingDialog
import app.subscription.PremiumActionTask

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthScreen(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel,
    onSignedIn: () -> Unit = {}
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val auth = sharedViewModel.auth
    // Remembered per composition, so the same SessionState feeds both the profile data and the
    // sign-in click for as long as this screen stays composed.
    val sessionState = remember { SessionState() }
    val signInViewModel: SignInViewModel = viewModel()

    val signInState by signInViewModel.state.collectAsState()
    val uiState by sharedViewModel.uiStateFlow.collectAsState()
    // rememberUpdatedState lets the open dialog read the latest signed-in flag without being
    // recreated.
    val showBannerAd by rememberUpdatedState(uiState.showBannerAd)
    // These holders survive recomposition, but because they use plain remember they reset to false
    // whenever the screen leaves composition.
    val isLoadingState = remember { mutableStateOf(false) }
    val isSignInSuccessfulState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf(false) }
    val analytics = sharedViewModel.analytics

    // Keyed on the success flag, so the handler runs once on first composition and again each time
    // that flag changes, and any run still in progress is cancelled.
    LaunchedEffect(signInState.isSignInSuccessful) {
        SignInStateHandler(
            signInViewModel,
            auth,
            context,
            sharedViewModel,
            onSignedIn,
            scope,
            signInState,
            analytics,
            isLoadingState,
            isSignInSuccessfulState
        ).run()
    }

    if (isLoadingState.value) {
        // The dialog message comes from a raw resource id rather than an R constant.
        LoadingDialog(stringResource(2131689866))
    }

    // Sign-out confirmation, opened by the profile's sign-out button
    if (errorState.value) {
        BasicAlertDialog(onDismissRequest = { errorState.value = false }) {
            SignOutConfirmation(
                showBannerAd,
                scope,
                sharedViewModel,
                auth,
                sessionState,
                authenticationViewModel,
                context,
                errorState,
                isLoadingState
            )
        }
    }

    Surface(color = Color.Transparent) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null user and an anonymous user both fall through to the sign-in form; only a user
            // whose isAnonymous is false gets the profile.
            if (auth.currentUser != null && auth.currentUser?.isAnonymous == false) {
                // Profile fields are read from sessionState's auth, not from the auth above; if
                // that has no user, UserProfile gets null and shows only its sign-out button.
                val currentUser = sessionState.auth.currentUser?.let { firebaseUser ->
                    UserData(
                        userId = firebaseUser.uid,
                        username = firebaseUser.displayName,
                        email = firebaseUser.email,
                        profilePictureUrl = firebaseUser.photoUrl?.toString()
                    )
                }

                // remember keeps one SignOutLambda until scope or analytics change; errorState
                // needs no key because its holder is itself remembered.
                UserProfile(
                    user = currentUser, onSignOut = remember(scope, analytics) {
                        SignOutLambda(scope, errorState, analytics)
                    }
                )
            } else {
                // The click handler is rebuilt only when one of its five keys changes, and the
                // button's loading flag follows isSignInSuccessfulState rather than
                // isLoadingState.
                SignInForm(
                    signInState = signInState, onSignInClick = remember(
                        scope, sessionState, context, signInViewModel, sharedViewModel
                    ) {
                        PremiumActionTask(
                            scope,
                            sessionState,
                            context,
                            signInViewModel,
                            sharedViewModel,
                            isSignInSuccessfulState
                        )
                    }, isLoading = isSignInSuccessfulState.value
                )
            }
            DeleteDataButtons(sharedViewModel)
        }
    }
}

/** The flag that heads the sign-out dialog: a user is signed in. */
private val UiState.showBannerAd: Boolean
    get() = isUserLoggedIn
