/*
 * Types out any non-empty query text. If execIntent is set, it also launches ticketsEndCheck in
 * viewModelScope without waiting for it.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

suspend fun MainViewModel.queryTextHandler(
    queryText: String,
    execIntent: Ref.BooleanRef,
) {
    if (queryText.length <= 0) {
        return
    }
    typeOutText(queryText)
    if (execIntent.element) {
        // The flag is cleared first, so later calls that share this ref do not launch the check
        // again.
        execIntent.element = false
        viewModelScope.launch { ticketsEndCheck() }
    }
}
