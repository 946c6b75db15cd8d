/*
 * Binds a SaveAnswerForm to SharedViewModel. The form's expansion follows isAnimating, and its
 * answer and explanation come from the two animated text states. Each form callback forwards to
 * one view model method.
 */
package app.subscription

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.viewmodel2.SharedViewModel

@Composable
internal fun AnimatedVisibilityScope.AnimatedSalvoContent(
    viewModel: SharedViewModel,
    isAnimating: MutableState<Boolean>,
    showShare: Boolean,
    shareToWhatsApp: (android.content.Context) -> Unit,
    animatedSalvoText: MutableState<String>,
    animatedText: MutableState<String>
) {
    // The lambdas are rebuilt on every recomposition. onShare takes a flag rather than a callback.
    // onSendToWhatsApp gets a ShowSnackBarFunction, so messages sent through it reach
    // viewModel.showSnackbar.
    SaveAnswerForm(
        expanded = isAnimating.value,
        onDismiss = { viewModel.removeSalvo() },
        onSave = { ctx -> viewModel.onSaveSalvo(ctx) },
        onDelete = { viewModel.clearResposta() },
        onShare = showShare,
        onCopyToClipboard = shareToWhatsApp,
        answer = animatedSalvoText.value,
        explanation = animatedText.value,
        onShareExplanation = { ctx -> viewModel.showCopySnackBar(ctx) },
        onSendToWhatsApp = ShowSnackBarFunction(viewModel)
    )
}
