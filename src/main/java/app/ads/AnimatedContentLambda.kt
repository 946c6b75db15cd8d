/*
 * Renders one of two composables, picked by an integer kind: kind 0 shows the navigation bar and
 * any other kind shows the paywall. The two untyped arguments are cast to what the chosen branch
 * needs only when the composable runs.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.tabs.ScreenFactories
import app.paywall.PaywallScreen
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel

/**
 * Both first and second must match kind, or the cast in invoke throws a ClassCastException during
 * composition.
 */
class AnimatedContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope
    ) {
        when (this.kind) {
            0 -> {
                NavigationBarContent(
                    callbacks = (first as ScreenFactories),
                    loaderLabel = (second as Context)
                )
            }
            else -> {
                // The paywall's callback resets the trial-ended flag to false on this same view
                // model.
                val viewModel = first as MainViewModel
                PaywallScreen(
                    viewModel = viewModel,
                    viewAuthModel = (second as AuthViewModel)
                ) { viewModel.setTrialEnded(false) }
            }
        }
    }
}
