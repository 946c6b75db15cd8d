/*
 * Serves as a suspend callback that starts speech recognition in the view model's scope, logs the
 * voice search event and marks ads as not shown.
 */
package app.subscription

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import app.viewmodel2.StartSpeechRecognition
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoiceSearchLaunchCoroutine(
    private val viewModel: MainViewModel,
    private val speechLauncher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val analytics: FirebaseAnalytics
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // Launched in viewModelScope rather than the scope passed in, and launch returns without
        // waiting, so the event is logged and ads cleared whatever happens to the recognition
        // start.
        vm.viewModelScope.launch(block = StartSpeechRecognition(context, speechLauncher, vm, null))
        analytics.logEvent("open_voice_search", null)
        vm.setAdsShown(false)
    }
}
