/*
 * Caches the signed-in Firebase user and emits Unit on eventChannel, which is also exposed as
 * authEvents, whenever that user's uid changes.
 */
package app.viewmodel2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AuthViewModel : ViewModel() {

    private val userState = MutableStateFlow<FirebaseUser?>(null)

    val eventChannel = MutableSharedFlow<Unit>()

    val authEvents = eventChannel

    fun refreshAuthUser() {
        FirebaseAuth.getInstance().currentUser.apply {
            // Null compared with null counts as equal, so the check run at construction emits only
            // if someone is already signed in.
            if (this?.uid != userState.value?.uid) {
                viewModelScope.launch {
                    emitUserContinuation(this@AuthViewModel)
                }
            }
        }.also {
            // apply returns its receiver, so this caches the user just read from FirebaseAuth.
            userState.value = it
        }
    }

    init {
        refreshAuthUser()
    }

    fun refreshUserEmail(userEmail: MutableState<String?>) {
        userEmail.value = FirebaseAuth.getInstance().currentUser?.email
    }
}
