/*
 * Holds the sign-in screen's state in a flow, starting from SignInState's defaults.
 */
package app.auth

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SignInViewModel : ViewModel() {
    val state = MutableStateFlow(SignInState())
}
