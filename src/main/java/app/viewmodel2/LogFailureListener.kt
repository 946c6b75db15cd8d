package app.viewmodel2

import android.util.Log
import br.com.velnodor.ajudaai.R
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failed read or delete of the history to delete, kind 0 the whole history, 1 the favourites: it is logged, the
 * loading overlay hides and the user is told.
 */
class LogFailureListener(private val kind: Int, private val viewModel: MainViewModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("HistoryClearAction", if (kind == 0) "delete_all_history" else "delete_all_salvos", e)
        viewModel.showLoading(null, false)
        MainViewModel.showMessage(viewModel, viewModel.getContext().getString(R.string.erro_desconhecido))
    }
}
