/*
 * Draws the main screen's overlay dialogs and sheets and starts its side effects. Each
 * MutableState flag shows one dialog on its own, so several can be on screen at once, and reading
 * the flags recomposes this when they change. Each dismiss action is a DismissDialogAction with
 * its own number, remembered per activity so the same instance survives recomposition. The content
 * also observes authentication, sets up purchases when Purchases reports configured, and handles
 * an incoming share intent once, when it first enters composition.
 */
package app.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.components.AppHelpDialog
import app.paywall.Card2
import app.paywall.OnboardingCard
import app.paywall.PurchasesCard
import app.paywall.SettingsCard
import app.render.MaterialRewardDialog
import app.render.SupportActionDispatcher
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import com.revenuecat.purchases.Purchases

/**
 * The caller owns these flags. Nothing here shows the consent gate; showConsentGate is only passed
 * on to the help dialog's action.
 */
internal class MainScreenContent2(
    private val activity: MainActivity,
    private val showConsentGate: MutableState<Boolean>,
    private val showHelpDialog: MutableState<Boolean>,
    private val showRewardOffer: MutableState<Boolean>,
    private val showSubscriptionSheet: MutableState<Boolean>,
    private val showOnboarding: MutableState<Boolean>,
    private val showPurchases: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,

    ) {
    @Composable
    operator fun invoke() {
        if (showHelpDialog.value) {
            AppHelpDialog(
                onDismiss = remember(activity) { DismissDialogAction(activity, 3) },
                title = stringResource(R.string.help_dialog_title),
                body = stringResource(R.string.help_dialog_content_friendly),
                icon = Icons.Filled.Star,
                null,
                false,
                onAction = remember(activity, showConsentGate) {
                    // Remembered with both activity and showConsentGate as keys, so passing a
                    // different flag object builds a new dispatcher.
                    SupportActionDispatcher(
                        17,
                        activity,
                        showConsentGate
                    )
                }
            )
        }

        if (showRewardOffer.value) {
            // RewardDialogContent is built anew each time the content lambda composes and is
            // invoked at once.
            MaterialRewardDialog(
                onDismiss = remember(activity) { DismissDialogAction(activity, 4) },
                content = { RewardDialogContent(activity, 0)() }
            )
        }

        if (showSubscriptionSheet.value) {
            Card2(
                mainViewModel = activity.mainViewModel,
                onDismiss = remember(activity) { DismissDialogAction(activity, 5) }
            )
        }

        if (showOnboarding.value) {
            OnboardingCard(
                mainViewModel = activity.mainViewModel,
                onDismiss = remember(activity) { DismissDialogAction(activity, 6) }
            )
        }

        if (showPurchases.value) {
            PurchasesCard(
                mainViewModel = activity.mainViewModel,
                onDismiss = remember(activity) { DismissDialogAction(activity, 7) }
            )
        }

        if (showSettings.value) {
            SettingsCard(
                mainViewModel = activity.mainViewModel,
                onDismiss = remember(activity) { DismissDialogAction(activity, 8) }
            )
        }

        // Called on every recomposition, unlike the two keyed effects below, which run only when
        // their keys change.
        AuthenticationObserver(activity.mainViewModel, activity.authenticationViewModel)

        // Quando o Purchases condigura, encaminhar atualiezçôes pro ViewModel
        LaunchedEffect(Purchases.isConfigured) {
            // Purchases.isConfigured is read as a plain value at each recomposition. Setup
            // therefore reruns only when a later recomposition sees the value change, and
            // PurchasesSetup does nothing while it is false.
            PurchasesSetup(activity).execute()
        }

        // Trata o conteúdo recebido de outros apps por compartilhamento
        LaunchedEffect(Unit) { IntentShareHandler(activity).execute() }
    }

}
