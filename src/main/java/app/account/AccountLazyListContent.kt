/*
 * Builds the account screen's lazy list body as a function over LazyListScope. Each call adds
 * exactly one item, chosen by the current user. The constructor only holds the states and view
 * models it forwards. The MutableState objects are passed on as they are, so the item's
 * composables read and write the same state the caller holds.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseUser
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.SubscriptionState

/**
 * Implementing the LazyListScope extension-function type lets an instance be passed wherever a
 * LazyListScope.() -> Unit block is expected.
 */
class AccountLazyListContent(
    private val user: FirebaseUser?,
    private val isLoading: MutableState<Boolean>,
    private val count: MutableState<Int>,
    private val repository: MainViewModel,
    private val subscriptionState: MutableState<SubscriptionState>,
    private val pendingAction: MutableState<Boolean>,
    private val onManage: MutableState<Boolean>,
    private val onLogout: MutableState<Boolean>,
    private val authManager: AuthViewModel,
    private val onRetry: MutableState<Boolean>
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        when {
            // Only a signed-in, non-anonymous user gets the profile summary. Both a null user and
            // an anonymous user get SettingsItem, which receives onRetry instead of the
            // profile fields.
            user != null && !user.isAnonymous -> {
                // The value built from the profile fields is invoked straight away with the item's
                // own scope as receiver.
                scope.item {
                    ProfileSummaryItem(
                        user,
                        isLoading,
                        count,
                        repository,
                        subscriptionState,
                        pendingAction,
                        onManage,
                        onLogout
                    )(this)
                }
            }
            else -> {
                scope.item {
                    SettingsItem(
                        repository,
                        authManager,
                        onRetry
                    )(this)
                }
            }
        }
    }
}
