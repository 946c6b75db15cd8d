package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseUser
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel

class AccountLazyListContent(
    private val user: FirebaseUser?,
    private val nameState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val repository: MainViewModel,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val subscriptionState: MutableState<String>,
    private val authManager: AuthViewModel,
    private val fallbackState: MutableState<String>
) : LazyListScope.() -> Unit {
    /**
     * Adds exactly one item in either branch, so the list never ends up empty.
     */
    override fun invoke(scope: LazyListScope) {
        when {
            // Only a signed-in, non-anonymous user gets the profile summary. Both a null user and
            // an anonymous user get SettingsItem, which receives fallbackState instead of the
            // profile fields.
            user != null && !user.isAnonymous -> {
                scope.item {
                    ProfileSummaryItem(
                        user,
                        nameState,
                        phoneState,
                        repository,
                        emailState,
                        passwordState,
                        loadingState,
                        subscriptionState
                    )
                }
            }
            else -> {
                scope.item {
                    SettingsItem(
                        repository,
                        authManager,
                        fallbackState
                    )
                }
            }
        }
    }
}
