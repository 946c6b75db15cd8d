/*
 * When naoSalvarHistorico is set, it either updates the history or turns on cloud sync, then shows
 * the launch message. Otherwise it updates the answer's favorite and shows the start message, but
 * only when a user is signed in.
 */
package app.viewmodel2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.historicoLoader(context: Context) {
    if (mainState.value.naoSalvarHistorico) {
        // With 501 entries the last one goes to updateHistorico, while exactly 500 leads to
        // setCloudSync(true).
        if (mainState.value.listHistorico.size > 500) {
            updateHistorico(mainState.value.listHistorico.last(), { dbEval() })
        } else {
            setCloudSync(true)
        }
        withContext(Dispatchers.Main) { showLaunchMessageJob(context) }
    } else if (getFirebaseAuth().getCurrentUser() != null) {
        updateFavorite(mutableAnswer.value.historicoId, true) { runUpdate(it) }
        withContext(Dispatchers.Main) { showStartMessageJob(context) }
    }
}
