package app.render

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.main.DialogAdYesLogger
import app.main.ShowRewardedAdCoroutine
import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An action picked by [kind]. Kind 17 is the help offer's action (MainScreenContent2): the offer closes, the choice
 * is logged (dialog_ad_yes) and, unless the user is premium ([second]), the rewarded ad of the activity ([first])
 * is shown, or loaded first and then shown.
 */
class SupportActionDispatcher(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 17) {
            val activity = first as MainActivity
            val viewModel = activity.mainViewModel
            viewModel.setAdRequested(false)
            viewModel.viewModelScope.launch(block = DialogAdYesLogger(2, null) as suspend CoroutineScope.() -> Unit)
            if (!(second as MutableState<Boolean>).value) {
                activity.lifecycleScope.launch { ShowRewardedAdCoroutine(activity).execute() }
            }
        }
    }
}
