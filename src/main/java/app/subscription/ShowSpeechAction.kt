/*
 * Click action that starts a coroutine in the given scope and runs VoiceSearchLaunchCoroutine
 * there, passing in the new coroutine's own scope.
 */
package app.subscription

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.viewmodel2.SharedViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSpeechAction(
    private val scope: CoroutineScope,
    private val viewModel: SharedViewModel,
    private val speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val analytics: FirebaseAnalytics
) : () -> Unit {
    override fun invoke() {
        // invoke returns immediately. The work belongs to scope, so cancelling that scope also
        // cancels the voice search launch.
        scope.launch {
            VoiceSearchLaunchCoroutine(viewModel, speechLauncher, context, analytics).invoke(this)
        }
    }
}
