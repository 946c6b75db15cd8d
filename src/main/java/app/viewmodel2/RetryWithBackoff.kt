/*
 * Retries writing a ticket for the user up to three times, waiting longer before each try. When
 * the shared retryCount has reached three, it resets the count instead.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RetryWithBackoff(
    private val viewModel: MainViewModel,
    private val user: FirebaseUser,
    private val id: Long
) : suspend (CoroutineScope) -> Unit {
    /** The form that TicketWriteListener launches when a ticket write fails. */
    constructor(viewModel: MainViewModel, user: FirebaseUser, id: Long, completion: Continuation<Unit>?) : this(viewModel, user, id)

    override suspend fun invoke(p1: CoroutineScope) = execute()

    suspend fun execute() {
        if (viewModel.retryCount < 3) {
            viewModel.retryCount++
            delay(3000 * viewModel.retryCount.toLong())
            // The write is launched in viewModelScope rather than awaited, so execute returns
            // before it finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                MainViewModel.writeTicketToDatabase(viewModel, user, id)
            }
            return
        }
        // Zeroing the count lets a later failure start a new cycle of three tries.
        viewModel.retryCount = 0
    }
}
