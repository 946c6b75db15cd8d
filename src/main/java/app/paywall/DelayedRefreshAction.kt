/*
 * Each run call starts a coroutine in the view model's scope that suspends for 1000 ms and is
 * cancelled with that scope.
 */
package app.paywall

import app.viewmodel2.MainViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedRefreshAction(
    private val sharedViewModel: MainViewModel
) {

    fun run() {
        var delayMs = 1000L

        sharedViewModel.viewModelScope.launch {
            delay(delayMs)

        }
    }
}
