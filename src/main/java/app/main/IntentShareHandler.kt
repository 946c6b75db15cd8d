/*
 * Routes content that another app shares into the activity. Plain-text ACTION_SEND intents go to
 * SharedTextHandler and image ones go to SharedImageHandler, each launched on the activity's
 * lifecycle scope. Any other intent is left alone.
 */
package app.main

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ClearSearchResultsJob
import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.launch

internal class IntentShareHandler(private val activity: MainActivity) {
    fun execute() {
        val viewModel = activity.mainViewModel
        // This is launched before the routing but runs concurrently with it on viewModelScope, so
        // the clearing may not finish before the shared content is handled.
        viewModel.viewModelScope.launch { ClearSearchResultsJob(viewModel).execute() }

        when {
            // Se a Intent for de compartilhar um Texto Puro
            activity.intent?.action == Intent.ACTION_SEND && activity.intent?.type == "text/plain" -> {
                val handler = SharedTextHandler(activity.intent!!, activity)
                activity.lifecycleScope.launch { handler.execute() }
            }
            // Se a Intent for de compartilhar Imagem
            activity.intent?.action == Intent.ACTION_SEND && activity.intent?.type?.startsWith("image/") == true -> {
                val handler = SharedImageHandler(activity.intent!!, activity)
                activity.lifecycleScope.launch { handler.execute() }
            }
        }
    }
}
