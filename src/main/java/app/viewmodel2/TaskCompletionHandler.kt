/*
 * A completion listener whose integer kind picks one of three reactions, with target cast to the
 * view model or to the application object to match. Kind 0 resets the store dialog, hides the
 * paywall, shows an alert and signs out, whatever the task outcome. Kind 1 refreshes history after
 * a successful transfer and logs success or failure. Any other kind handles anonymous sign-in at
 * app creation. On success it sets up purchases and writes the user document; on failure it
 * retries with a growing delay.
 */
package app.viewmodel2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.subscription.ProfileSection
import br.com.velnodor.ajudaai.AjudaAiApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.auth
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskCompletionHandler(
    private val target: Any,
    private val kind: Int,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                val viewModel = target as MainViewModel
                viewModel.showStoreDialog(ProfileSection.INICIO)
                viewModel.setPaywallVisible(false)
                viewModel.setAlertVisible(true)
                viewModel.firebaseAuth.signOut()
            }
            1 -> {
                val viewModel = target as MainViewModel
                if (task.isSuccessful) {
                    // Refresh runs on the IO dispatcher, whereas checkCurrentUser calls
                    // refreshHistorico on Main.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.refreshHistorico() }
                    viewModel.logAnalyticsEvent("historico_transferido")
                } else {
                    viewModel.logAnalyticsEvent("error_transfer_historico")
                }
            }
            else -> {
                val application = target as AjudaAiApplication
                if (task.isSuccessful) {
                    if (task.isSuccessful) {
                        Firebase.analytics.logEvent("login_anonymous_successful_on_create", null)
                        Firebase.auth.currentUser?.uid?.let { userId ->
                            application.configurePurchases(userId)
                            // Writing an empty map to users/{uid} creates the document, or
                            // replaces an existing one with no fields; the write's outcome is
                            // ignored.
                            val user = hashMapOf<String, Any>()
                            Firebase.firestore.collection("users")
                                .document(userId)
                                .set(user)
                                .addOnCompleteListener { }
                        }
                    }
                } else {
                    "Continuing anonymous creation: ${task.exception?.message}"
                    // The event name carries the attempt count and the first ten characters of the
                    // lowercased error message. For example, attempt 1 with the message Network
                    // error gives a name ending in _try_1_network er.
                    Firebase.analytics.logEvent("error_login_anonymous_on_create_try_" + application.attempts + "_" + task.exception?.message?.let { it.take(10).lowercase() }, null)
                    // Retries stop once attempts reaches maxRetries. Each retry waits 2000 ms
                    // times the incremented count, so the first retry waits 2 s and the second 4
                    // s.
                    if (application.attempts < application.maxRetries) {
                        application.attempts++
                        val delay = (2000) * application.attempts.toLong()
                        // Posted to the main looper, so tryAnonymousLogin runs on the main thread
                        // once the delay has passed.
                        Handler(Looper.getMainLooper()).postDelayed({ application.tryAnonymousLogin() }, delay)
                    }
                }
            }
        }
    }
}
