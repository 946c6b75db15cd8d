package app.viewmodel2

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed read of the history to delete: kind 0 the whole history, 1 the favourites. */
class LogFailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("HistoryClearAction", if (kind == 0) "delete_all_history" else "delete_all_salvos", e)
    }
}
