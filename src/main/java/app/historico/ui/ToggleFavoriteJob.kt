/*
 * Starts a favorite update for item on the view model's scope with the IO dispatcher, so run
 * returns at once.
 */
package app.historico.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToggleFavoriteJob(
    val viewModel: MainViewModel,
    val item: Historico,
    val favorite: Boolean,
    val favoriteState: MutableState<Boolean>,
) {
    fun run() {
        // This callback clears favoriteState, which FavoriteIcon reads to swap its spinner back to
        // the star.
        val onFinished: () -> Unit = { favoriteState.value = false }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateFavorite(item.id, favorite, onFinished)
        }
    }
}
