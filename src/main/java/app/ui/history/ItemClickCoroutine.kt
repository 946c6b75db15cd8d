/*
 * Suspending task that passes a history item and a favorite flag to SaveHistoryCoroutine, along
 * with a callback built from a shared boolean state.
 */
package app.ui.history

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.camera.StateLambda
import app.viewmodel2.MainViewModel
import app.viewmodel2.SaveHistoryCoroutine
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemClickCoroutine(
        @JvmField val viewModel: MainViewModel,
        @JvmField val item: Historico,
        @JvmField val favorite: Boolean,
        @JvmField val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val callback = StateLambda(state, 8)
        // Launched in the view model's scope on the IO dispatcher, so the save runs off the main
        // thread and outlives the caller's scope, and this call returns without waiting for it.
        viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = SaveHistoryCoroutine(viewModel, item, favorite, callback)
        )
    }
}
