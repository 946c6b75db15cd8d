package app.paywall

import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import app.viewmodel2.ProductSelectionEmitter
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.models.StoreProduct
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch

/**
 * Product selection is launched only for a signed-in, non-anonymous Firebase user with a non-null
 * product, inside viewModelScope.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class LoginCompletionEffect(
    val sharedViewModel: MainViewModel,
    val productState: y0.s0_2<*>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(
        2,
        continuation,
    ),
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = LoginCompletionEffect(sharedViewModel, productState, completion as Continuation<Any?>)

    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        // Each call builds a fresh instance and runs it at once. invokeSuspend never suspends, so
        // Unit is returned directly.
        val effect = create(scope, completion as Continuation<*>) as LoginCompletionEffect
        val unit = Unit
        effect.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the user is checked or the event logged.
        result.getOrThrow()
        val currentUser = Firebase.auth.currentUser
        val viewModel = sharedViewModel
        if (currentUser != null && !currentUser.isAnonymous) {
            val storeProduct = productState.value as StoreProduct?
            if (storeProduct != null) {
                viewModel.viewModelScope.launch(
                    block =
                        ProductSelectionEmitter(
                            storeProduct,
                            viewModel,
                            null,
                        ),
                )
            }
        }
        // This event is logged on every run, including when there is no user, the user is
        // anonymous or the product is null.
        viewModel.logEvent("buy_subscription_login_completed")
        return Unit
    }
}
