package app.subscription

import androidx.compose.runtime.MutableState
import app.paywall.LoginCompletionEffect
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kept while the login prompt shown before a purchase is open; invoked once the login completes,
 * it resumes the purchase of the selected product.
 */
class PremiumAuthCallbacks(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val productState: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            LoginCompletionEffect(viewModel, productState).invoke(this, null)
        }
    }
}
