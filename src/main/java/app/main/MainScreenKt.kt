/*
 * Builds the top-level screen. It creates a navigation controller and screen factories, draws the
 * inner MainScreen, then emits overlays whose visibility comes from view model state flows. The
 * main and plan states decide which banner, loading overlay, dialogs, bottom sheets and paywall
 * appear, and each dismiss callback goes back to MainViewModel so that flag is cleared. A one-time
 * start effect receives a permission launcher, and the granted result is passed back through
 * onActivityResult.
 */
package app.main

import app.drawer.MainScreen
import app.alerts.InfoDialog
import app.signin.FeedbackDialog
import app.viewmodel2.MainViewModel
import app.viewmodel2.AuthViewModel
import app.tabs.ScreenFactories
import app.welcome.WelcomeCard
import app.paywall.PremiumState
import app.paywall.PaywallScreen
import app.message.MessageDialog
import app.sheet.AppBottomSheet
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import br.com.velnodor.ajudaai.data.SubscriptionState
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun MainScreen(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel
) {
    val context = LocalContext.current

    // Initialize navigation controller and screen factories
    val navController = rememberNavController()
    // Keyed on navController, so the factories are rebuilt only when the controller changes, not
    // on every recomposition.
    val screenFactories = remember(navController) {
        ScreenFactories(navController, sharedViewModel, context)
    }

    val coroutineScope = rememberCoroutineScope()

    // Calls the MainScreen overload that takes the controller and factories.
    MainScreen(
        sharedViewModel,
        authenticationViewModel,
        navController,
        screenFactories
    )

    // RequestPermission delivers a Boolean, true when the user granted the permission.
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        sharedViewModel.onActivityResult(result)
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
    // nested flows further down use collectAsState, which collects for as long as this composable
    // stays in composition.
    val welcomeCard by sharedViewModel.welcomeCardState.asStateFlow().collectAsStateWithLifecycle()
    if (welcomeCard.isVisible) {
        WelcomeCard(sharedViewModel, sharedViewModel::dimissWelcomeCard)
    }

    // Collectors of State Flows
    val mainState by sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
    val planState by sharedViewModel.planStateFlow.collectAsStateWithLifecycle()

    val isPremium = mainState.isPremium
    val hasTickets = mainState.hasTickets
    val showLoading = mainState.showLoading.isEnabled
    val loadingMessage by mainState.loadingMessage.collectAsState()
    val showPremiumOffer = mainState.showPremiumOffer
    val showMessage by mainState.showMessage.collectAsState()
    val showSubscriptionSheet by mainState.showSubscriptionSheet.collectAsState()
    val showOptionsSheet by mainState.showOptionsSheet.collectAsState()
    // This cast throws ClassCastException unless planState is a PremiumState.
    val subscriptionStatus = (planState as PremiumState).subscriptionState
    val showReportSend = mainState.showReportSend
    val showDataDeleted = mainState.showDataDeleted

    // Hidden while the subscription is pending, paused or on hold
    val allowPremium = isPremium && (
        !hasTickets &&
            subscriptionStatus != SubscriptionState.SUBSCRIPTION_STATE_PENDING &&
            subscriptionStatus != SubscriptionState.SUBSCRIPTION_STATE_PAUSED &&
            subscriptionStatus != SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD
        )

    // For example, isPremium true, hasTickets false and a PAUSED state make allowPremium false, so
    // the banner slides out. initialOffsetY equal to the full height makes it enter from below.
    AnimatedVisibility(
        visible = allowPremium,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        SubscriptionBanner(sharedViewModel, authenticationViewModel)
    }

    // Both loading overlays share the showLoading flag and 300 ms timing. This one fades in the
    // dimming backdrop.
    AnimatedVisibility(
        visible = showLoading,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 300)),
        content = AnimatedVisibilityContent
    )

    // This one fades and scales the indicator at the same time.
    AnimatedVisibility(
        visible = showLoading,
        enter = fadeIn(animationSpec = tween(durationMillis = 300)) +
            scaleIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 300)) +
            scaleOut(animationSpec = tween(durationMillis = 300))
    ) {
        LoadingIndicator(sharedViewModel, loadingMessage)
    }

    if (showPremiumOffer) {
        InfoDialog(
            { sharedViewModel.dismissPremiumOffer() },
            stringResource(2131689815),
            stringResource(2131689816)
        )
    }

    // showMessage is read from a flow inside mainState, so the dialog follows that flow rather
    // than a plain field.
    if (showMessage) {
        MessageDialog(
            stringResource(2131689800),
            { sharedViewModel.dismissMessage() }
        )
    }

    // The report dialog passes isSuccess = true. The data-deleted dialog below leaves that
    // parameter at its default.
    if (showReportSend) {
        FeedbackDialog.Content(
            { sharedViewModel.dismissReportSend() },
            isSuccess = true
        )
    }

    if (showDataDeleted) {
        FeedbackDialog.Content(
            { sharedViewModel.dismissDataDeleted() }
        )
    }

    // The sheet content gets the remembered coroutineScope, which is cancelled when MainScreen
    // leaves composition.
    if (showSubscriptionSheet) {
        AppBottomSheet({ sharedViewModel.dismissSubscriptionSheet() }) {
            SubscriptionSheetContent(coroutineScope, sharedViewModel, context, subscriptionStatus)
        }
    }

    if (showOptionsSheet) {
        AppBottomSheet({ sharedViewModel.dismissOptionsSheet() }) {
            OptionsSheetContent(sharedViewModel)
        }
    }

    // The paywall covers the screen while "see plans" holds it open; its close button ends that.
    AnimatedVisibility(
        visible = mainState.showPaywall,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // The paywall slides up from below and slides back down, using the same offsets as the
        // subscription banner.
        PaywallScreen(sharedViewModel, authenticationViewModel) {
            sharedViewModel.setRestoring(false)
            sharedViewModel.logAnalyticsEvent("paywall_dismiss")
        }
    }

    // Keyed on Unit, the start effect runs once when MainScreen enters composition and is
    // cancelled when it leaves, even across recompositions.
    LaunchedEffect(Unit, MainScreenStartEffect(sharedViewModel, context, activityLauncher, null))
}
