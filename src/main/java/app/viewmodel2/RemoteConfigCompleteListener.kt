/*
 * One listener class serves four different task callbacks, selected by the integer kind set at
 * construction. Target and extra are stored untyped and each branch casts them back, so a kind
 * paired with the wrong objects fails only when the task completes. Kind 0 shows localized Remote
 * Config suggestion and curiosity texts after a Boolean result. Kind 1 logs the signed-in Firebase
 * user into RevenueCat Purchases. Every other kind passes the task on to TransactionRunner.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import kotlinx.coroutines.launch
import java.util.Locale

class RemoteConfigCompleteListener<T> : OnCompleteListener<T> {
    private val kind: Int
    private val target: Any
    private val extra: Any

    constructor(
        kind: Int,
        target: Any,
        extra: Any,
    ) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * Shortcut for the purchases-login case: it fixes kind to 1, with the view model as target and
     * auth as extra.
     */
    constructor(
        firebaseAuth: FirebaseAuth,
        mainViewModel: MainViewModel,
    ) {
        kind = 1
        target = mainViewModel
        extra = firebaseAuth
    }

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                if (task.isSuccessful) {
                    // The cast throws if the result is not a Boolean; failed tasks never reach it.
                    val result = task.result as Boolean
                    val language = Locale.getDefault().language
                    // Remote config keys are localized for pt, es and fr; everything else falls back to en
                    val languageCode = when (language) {
                        // For example, a device set to pt reads sugestao_pt and curiosidade_pt,
                        // while one set to de reads the _en keys.
                        Locale("pt").language -> "pt"
                        Locale("es").language -> "es"
                        Locale("fr").language -> "fr"
                        else -> "en"
                    }
                    val viewModel = target as MainViewModel
                    // Texts are shown when the result is true or the error state is visible; a
                    // false result with no visible error shows nothing.
                    if (result || viewModel.mutableErrorState.value.visible) {
                        val remoteConfig = extra as FirebaseRemoteConfig
                        val suggestion = remoteConfig.getString("sugestao_$languageCode")
                        // The literal text null marks a missing entry; any other value is shown.
                        if (suggestion != "null") {
                            viewModel.setSuggestionVisible(true)
                            // Visibility is set at once while the text update is launched, so the
                            // suggestion can become visible before its text is set.
                            viewModel.viewModelScope.launch { viewModel.updateSuggestion(suggestion) }
                            viewModel.firebaseAnalytics.logEvent("show_sugestao", null)
                        }
                        val curiosity = remoteConfig.getString("curiosidade_$languageCode")
                        if (curiosity != "null") {
                            // The loading flag and the text are set in separate launched
                            // coroutines, with visibility set synchronously between the two
                            // launches.
                            viewModel.viewModelScope.launch { viewModel.setCuriosityLoading(true) }
                            viewModel.setCuriosityVisible(true)
                            viewModel.viewModelScope.launch { viewModel.updateCuriosity(curiosity) }
                        }
                    }
                }
            }
            1 -> {
                // A failed task, or a successful one with no signed-in user, leaves Purchases
                // untouched.
                if (task.isSuccessful) {
                    val firebaseAuth = extra as FirebaseAuth
                    firebaseAuth.currentUser?.uid
                    val currentUser = firebaseAuth.currentUser
                    if (currentUser != null) {
                        val viewModel = target as MainViewModel
                        // Errors are ignored; onPurchasesLoggedIn runs only after RevenueCat
                        // accepts the Firebase uid as the app user id.
                        Purchases.sharedInstance.logInWith(
                            currentUser.uid,
                            onError = { },
                            onSuccess = { _, _ -> viewModel.onPurchasesLoggedIn(currentUser) },
                        )
                    }
                }
            }
            // Kind 2 expects a TransactionRunner target and a Task extra; every other value,
            // negatives included, takes the else branch with a Transaction extra.
            2 -> TransactionRunner.c(target as TransactionRunner, extra as Task<*>, task)
            else -> TransactionRunner.a(target as TransactionRunner, extra as Transaction, task)
        }
    }
}
