package app.subscription

import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.update

/**
 * What a Firestore read or write of the history or of a report does once it succeeds, chosen by kind:
 * 9 the favourites were read (LoadFavoriteHistory), 10 the whole history was read (LoadHistory), 11 a
 * report was stored (SendReport).
 */
class HomeScreenCallback(private val kind: Int, private val viewModel: MainViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            9 -> {
                viewModel.mutableHistoricoState.value = (result as QuerySnapshot).toObjects(Historico::class.java)
                MainViewModel.setTrialFlag(viewModel, false)
            }
            10 -> {
                viewModel.mutableHistoricoState.value = (result as QuerySnapshot).toObjects(Historico::class.java)
                MainViewModel.setLoadingFlag(viewModel, false)
            }
            else -> viewModel.mutableMainState.update { it.copy(showReportSend = true) }
        }
    }
}
