/*
 * Builds AnimatedVisibility content whose body branches on kind: 0 shows a loading indicator bound
 * to the view model's cancelarResposta, 1 shows a dismissible dialog driven by
 * ViewModelActions(11, vm), and any other kind shows ConsultaScreen.
 */
package app.subscription

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.camera.ViewModelActions
import app.ui.history.DismissibleDialog
import app.viewmodel2.MainViewModel

// One content lambda for three AnimatedVisibility blocks, chosen by kind.
internal fun AnimatedVisibilityContent3(
    kind: Int,
    viewModel: MainViewModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    when (kind) {
        0 -> {
            val vm = viewModel
            // Keyed on vm, so recompositions reuse the same callback until the view model changes.
            val cancelar = remember(vm) { vm::cancelarResposta }
            LoadingDotsIndicator(cancelar)
        }
        1 -> {
            val vm = viewModel
            val acoes = remember(vm) { ViewModelActions(11, vm) }
            DismissibleDialog(acoes)
        }
        else -> {
            // Any kind other than 0 or 1 lands here.
            ConsultaScreen(null, viewModel)
        }
    }
}
