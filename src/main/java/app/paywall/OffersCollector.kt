/*
 * Suspends the caller while it collects the view model's scope, passing each value to a collector
 * that holds the shared error state.
 */
package app.paywall

import C3.AuthStateCollector
import U3.AuthViewModel
import androidx.compose.runtime.MutableState

internal class OffersCollector(
    val repository: AuthViewModel,
    val errorState: MutableState<String?>
) {
    suspend operator fun invoke() {
         repository.scope.collect(AuthStateCollector(errorState, 1))
    }
}
