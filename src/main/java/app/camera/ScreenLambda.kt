/*
 * Packs many small callbacks into one function class: the kind number picks the branch, and
 * primary and secondary carry whatever that branch needs, cast at call time. Branches cover an
 * error toast, semantics labels, caret placement on focus, navigation options and routes, clearing
 * saved lists, and billing results and offerings. Each kind must be paired with matching argument
 * types, since nothing checks them until invoke runs.
 */
package app.camera

import android.content.Context
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import app.render.ConfigurationLambda
import app.subscription.ModeOption
import app.tabs.ComposableRoute
import app.tabs.ComposableScreen
import app.tabs.CropNavigateTask
import app.tabs.DisableAnimationState
import app.viewmodel2.AuthViewModel
import app.viewmodel2.ApplyListItemsUpdate
import app.viewmodel2.MainViewModel
import app.viewmodel2.UpdateStateFlag
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

class ScreenLambda(
    val kind: Int,
    val secondary: Any?,
    val primary: Any?,
) : (Any?) -> Any? {
    /**
     * The extra flag is ignored; this constructor only lets callers pass primary before secondary.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) : this(kind, secondary, primary)

    /**
     * Casts run before each try block, so a wrong argument type throws ClassCastException even in
     * kinds 2 and 4; generic casts such as the MutableState ones check only the outer type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val base = (primary as Context)
                    .getString(R.string.ajudaai_error_hue)
                val msg = base + ":\n" + (p1 as String)
                val viewModel = secondary as MainViewModel
                viewModel.showToast(msg)
                viewModel.setCameraOpen(false)
            }
            1 -> (p1 as SemanticsPropertyReceiver).contentDescription =
                (primary as Context).getString(
                    R.string.top_bar_camera,
                    (secondary as ModeOption).label,
                )
            2 -> {
                val fn = secondary as (Any?) -> Any?
                val value = primary as TextFieldValue
                val focusState = p1 as FocusState
                try {
                    // On gaining focus the caret moves to the end: for text "abc" the selection
                    // becomes TextRange(3, 3). Losing focus changes nothing, and any exception
                    // from the callback is dropped.
                    if (focusState.isFocused) {
                        val len = value.text.length
                        fn.invoke(value.copy(selection = TextRange(len, len)))
                    }
                } catch (ignored: Exception) {
                    /* no-op */
                }
            }
            3 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Popping up to the graph's start destination happens only when the shared flag is
                // set; launchSingleTop is set in both cases, so the same route is not stacked
                // twice on top.
                if ((secondary as BooleanRef).element) {
                    navOptions.popUpTo((primary as NavController).graph.startDestinationId, ConfigurationLambda(29))
                }
                navOptions.launchSingleTop = true
            }
            4 -> {
                val navController = primary as NavController
                val viewModel = secondary as MainViewModel
                val enabled = p1 as Boolean
                try {
                    // If navigate throws, the crop task is never launched and the error is
                    // swallowed.
                    navController.navigate("recortar", DisableAnimationState(0, navController, enabled))
                    viewModel.viewModelScope.launch(block = CropNavigateTask(viewModel, null))
                } catch (ignored: Exception) {
                    /* no-op */
                }
            }
            5 -> {
                val builder = p1 as NavGraphBuilder
                val appViewModel = secondary as MainViewModel
                // Nine routes are registered: six map to ComposableScreen kinds 0 to 5 in the
                // order shown, and "ajuda", "profile" and "subsmanager" map to ComposableRoute
                // kinds 0 to 2, which also receive the auth view model.
                builder.composable("digitar") { ComposableScreen(0, appViewModel).invoke(this, it) }
                builder.composable("camera") { ComposableScreen(1, appViewModel).invoke(this, it) }
                builder.composable("recortar") { ComposableScreen(2, appViewModel).invoke(this, it) }
                builder.composable("salvos") { ComposableScreen(3, appViewModel).invoke(this, it) }
                builder.composable("historico") { ComposableScreen(4, appViewModel).invoke(this, it) }
                val services = primary as AuthViewModel
                builder.composable("ajuda") { ComposableRoute(appViewModel, services, 0).invoke(this, it) }
                builder.composable("profile") { ComposableRoute(appViewModel, services, 1).invoke(this, it) }
                builder.composable("settings") { ComposableScreen(5, appViewModel).invoke(this, it) }
                builder.composable("subsmanager") { ComposableRoute(appViewModel, services, 2).invoke(this, it) }
            }
            // Unlike kind 1, the label is read from the state each time the semantics block runs,
            // so a mode change updates the description.
            6 -> (p1 as SemanticsPropertyReceiver).contentDescription =
                (primary as Context).getString(
                    R.string.top_bar_camera,
                    (secondary as MutableState<ModeOption>).value.label,
                )
            7 -> (secondary as MainViewModel).historicoState.update {
                it.copy(idHistorico = (primary as Historico).id)
            }
            8 -> {
                val appViewModel = secondary as MainViewModel
                // Kinds 8 and 9 differ only in which list they empty; both hide the dialog before
                // running the callback.
                appViewModel.uiStateFlow.update { it.copy(listSalvos = ArrayList()) }
                appViewModel.historicoState.update { it.copy(dialogVisible = false) }
                (primary as () -> Any?).invoke()
            }
            9 -> {
                val appViewModel = secondary as MainViewModel
                appViewModel.uiStateFlow.update { it.copy(listHistorico = ArrayList()) }
                appViewModel.historicoState.update { it.copy(dialogVisible = false) }
                (primary as () -> Any?).invoke()
            }
            10 -> {
                val error = p1 as PurchasesError
                // The counter is compared to 3: at 2 nothing happens, and at 3 or more premium is
                // marked active.
                if ((primary as IntRef).element >= 3) (secondary as MainViewModel).setPremiumActive(true)
            }
            11 -> {
                val offerings = p1 as Offerings
                val matches = ArrayList<StoreProduct>()
                // At most one product per period is kept, taken from the first matching package,
                // in the order P6M, P1M, P1Y; a null or empty current offering leaves the list
                // empty. For example, packages for P1M and P1Y give [P1M, P1Y].
                offerings.current
                    ?.availablePackages
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { packages ->
                        listOf("P6M", "P1M", "P1Y").forEach { period ->
                            packages
                                .firstOrNull { it.product.period?.iso8601 == period }
                                ?.let { matches.add(it.product) }
                        }
                    }
                val vm = secondary as MainViewModel
                // Premium is set active exactly when no product matched.
                vm.setPremiumActive(matches.isEmpty())
                vm.viewModelScope.launch(block = ApplyListItemsUpdate(vm, matches, null) as suspend CoroutineScope.() -> Unit)
                // With no matches the trial flag is false; otherwise it is true if any matched
                // product has a free trial option.
                val trial = if (matches.isEmpty()) false else {
                    matches.any { it.subscriptionOptions?.freeTrial != null }
                }
                // Both updates are launched without waiting, so the shared flag below can be set
                // before they finish.
                vm.viewModelScope.launch(block = UpdateStateFlag(null, vm, trial) as suspend CoroutineScope.() -> Unit)
                (primary as BooleanRef).element = true
            }
            // Float state values are truncated toward zero: x 12.7 and y -3.9 give IntOffset(12,
            // -3); x comes from secondary, y from primary.
            12 -> return IntOffset(
                (secondary as FloatState).floatValue.toInt(),
                (primary as FloatState).floatValue.toInt(),
            )
            else -> {
                (primary as MutableState<Boolean>).value = false
                (secondary as () -> Any?).invoke()
            }
        }
        // Every kind except 12 returns Unit; the fallback branch clears the boolean state before
        // calling its callback.
        return Unit
    }
}
