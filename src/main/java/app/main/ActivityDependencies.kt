/*
 * Packs several activity callbacks into one function object. Each instance holds a MainActivity
 * and an integer id, and invoke switches on that id. Some ids return an application-level object:
 * the application, its container, or a ViewModelFactory built from the container. The other ids
 * run one action on the activity's viewModel and return Unit. The continuation blocks are launched
 * in viewModelScope, so they run asynchronously and stop when that ViewModel is cleared.
 */
package app.main

import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.ui.MainActivity
import androidx.lifecycle.viewModelScope
import app.viewmodel2.SetIntPreferenceEContinuation
import app.viewmodel2.ResetPreferenceCContinuation
import app.viewmodel2.SetIntPreferenceDContinuation
import app.viewmodel2.ResetPreferenceBContinuation
import app.viewmodel2.ViewModelFactory
import kotlinx.coroutines.launch

class ActivityDependencies(
    val activity: MainActivity,
    val id: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any id outside 0 to 7, including negative ones, falls through to the else branch.
        when (id) {

            // This cast throws ClassCastException if the application is not an AjudaAiApplication.
            0 ->
                return (activity.application as AjudaAiApplication)

            1 ->
                return activity.ajudaAiApplication.appContainer

            // A new factory is built on every call, reading each dependency from
            // activity.appContainer at that moment.
            2 ->
                return ViewModelFactory(
                    salvosRepository = activity.appContainer.salvosRepository,
                    promptsRepository = activity.appContainer.promptsRepository,
                    gptRepository = activity.appContainer.gptRepository,
                    userDataStore = activity.appContainer.userDataStore,
                    connectivityManager = activity.appContainer.connectivityManager,
                    application = (activity.applicationContext as AjudaAiApplication),
                )

            3 -> {
                activity.viewModel.setShowDialog(false)
                return Unit
            }

            4 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    block = SetIntPreferenceEContinuation(null, viewModel, false))
                return Unit
            }

            5 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    block = ResetPreferenceCContinuation(null, viewModel, false))
                // launch returns at once, so the sheet is shown before the launched reset has
                // necessarily finished.
                activity.viewModel.setShowSheet(true)
                return Unit
            }

            6 -> {
                activity.viewModel.openScreen(null, false)
                return Unit
            }

            7 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    block = SetIntPreferenceDContinuation(viewModel, null))
                return Unit
            }

            else -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    block = ResetPreferenceBContinuation(viewModel, null))
                return Unit
            }
        }
    }
}
