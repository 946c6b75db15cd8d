package app.paywall

import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import app.viewmodel2.ProductSelectionEmitter
import com.revenuecat.purchases.models.StoreProduct
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch

/**
 * Effect body with arity 2 (scope, continuation). With a null product it does nothing. Otherwise
 * ProductSelectionEmitter is launched in viewModelScope, so it outlives this effect and is
 * cancelled with the ViewModel.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class PurchaseLaunchEffect(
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
    ): Continuation<Unit> = PurchaseLaunchEffect(sharedViewModel, productState, completion as Continuation<Any?>)

    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        // Each call builds a fresh instance and runs it at once. invokeSuspend never suspends, so
        // Unit is returned directly.
        val effect = create(scope, completion as Continuation<*>) as PurchaseLaunchEffect
        val unit = Unit
        effect.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any state is read.
        result.getOrThrow()
        val product = productState.value as StoreProduct?
        val viewModel = sharedViewModel
        if (product != null) {
            viewModel.viewModelScope.launch(
                block =
                    ProductSelectionEmitter(
                        product,
                        viewModel,
                        null,
                    ),
            )
        }
        return Unit
    }
}
