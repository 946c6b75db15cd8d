/*
 * Shows the subscription paywall: a fixed free-versus-premium comparison list on top and, pinned
 * to the bottom, a panel that depends on the plan state collected from MainViewModel. The screen
 * asks the view model to fetch products once and selects the first product with a one-month
 * ("P1M") period by default. Remembered Compose state holds the selection, the free-trial text and
 * the account dialog's flag and confirm action. The purchase button hands the selection, dialog
 * flag and dialog action holders to PremiumActionTask, so that task can read the choice and open
 * the dialog. Restore-purchase and how-to-cancel links sit below the panel in every state.
 */
package app.paywall

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.auth
import kotlinx.coroutines.launch
import app.subscription.PremiumActionTask
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import app.paywall.OfferList as PlanInfo
import app.paywall.OfferType as PlanType
import app.paywall.Oferta as PlanFeature

/**
 * onAction is the caller's way to close the screen and is wired to the top-left close icon.
 * sharedViewModel supplies plan state, products, login and logout, and button texts, while
 * authenticationViewModel is only passed on to AccountDialog.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PaywallScreen(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel,
    onAction: () -> Unit
) {
    val context = LocalContext.current
    // Firebase.auth is used only by PremiumActionTask, and Firebase.analytics only by the two
    // footer helpers.
    val auth = Firebase.auth
    val uriHandler = LocalUriHandler.current
    // This scope is tied to the composition, so coroutines launched from the click handlers below
    // are cancelled when the screen leaves composition.
    val coroutine = rememberCoroutineScope()
    val analytics = Firebase.analytics
    // collectAsState recomposes this function on every emission of planStateFlow, so each read of
    // state.value below sees the latest plan state.
    val state = sharedViewModel.planStateFlow.collectAsState()
    // rememberUpdatedState keeps one holder that is refreshed on every recomposition. Click
    // lambdas read it when they run, so they see the current flag, not the one present when the
    // lambda was created.
    val countryNotSupported by rememberUpdatedState(state.value.countryNotSupported)
    val isLoggedIn by rememberUpdatedState(state.value.isLoggedIn)

    // The list is rebuilt on each recomposition because stringResource can only be called from
    // composable code. It is display-only and is passed straight to PlanCard.
    val plans = listOf(
        PlanInfo(
            PlanType.FREE,
            stringResource(2131690083),
            listOf(
                PlanFeature(stringResource(2131689528), Icons.Filled.Info),
                PlanFeature(stringResource(2131689540), Icons.Filled.Check),
                PlanFeature(stringResource(2131690072), Icons.Filled.Close),
                PlanFeature(stringResource(2131689687), Icons.Filled.Close)
            )
        ),
        PlanInfo(
            PlanType.PREMIUM,
            stringResource(2131689502),
            listOf(
                PlanFeature(stringResource(2131689790), Icons.Filled.Star),
                PlanFeature(stringResource(2131689808), Icons.Filled.ThumbUp),
                PlanFeature(stringResource(2131690069), Icons.Filled.Check),
                PlanFeature(stringResource(2131689529), Icons.Filled.Check)
            )
        )
    )

    // This is read as composable state, so showing or hiding the keyboard recomposes the screen
    // and restarts the focus-clearing effect keyed on it.
    val isImeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current

    BackHandler(enabled = false) { onAction() }

    // Keyed on Unit, so products are requested once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        sharedViewModel.fetchProducts()
    }
    // Drop the focus whenever the keyboard visibility changes
    LaunchedEffect(Unit, isImeVisible) {
        focusManager.clearFocus()
    }

    // The list stays empty until fetchProducts delivers, and the bottom panel branches on whether
    // it is empty.
    val products = state.value.listProducts
    val productsUnavailable by rememberUpdatedState(state.value.productsUnavailable)

    // The initializer runs only on first composition, so an empty list at that moment yields null.
    // The effect keyed on products sets the real default later. The State object is kept apart
    // from the delegate because PremiumActionTask receives the holder itself.
    val selectedProductState = remember {
        mutableStateOf(products.filter { it.period?.iso8601 == "P1M" }.getOrNull(0))
    }
    var selectedProduct by selectedProductState
    // PlanSelection(0, 0) only lasts until the products effect runs. Its first argument is the
    // index of the chosen product.
    var selection by remember { mutableStateOf(PlanSelection(0, 0)) }
    var hasFreeTrial by remember { mutableStateOf(false) }
    var freeTrialText by remember { mutableStateOf("") }

    // Re-runs whenever the product list or the unavailable flag changes, resetting the choice to
    // the first one-month product and discarding any earlier tap. If no product has period "P1M",
    // selectedProduct becomes null and indexOf returns -1, so the stored index is -1.
    LaunchedEffect(products, productsUnavailable) {
        selectedProduct = products.firstOrNull { it.period?.iso8601 == "P1M" }
        selection = PlanSelection(products.indexOf(selectedProduct), 0)
    }
    // Restarts on every selection change. An empty string from getFreeTrialText means no trial,
    // and hasFreeTrial then drives a 10 dp step in both the button height and the plan list's
    // bottom padding.
    LaunchedEffect(selectedProduct) {
        freeTrialText = sharedViewModel.getFreeTrialText(selectedProduct, products)
        hasFreeTrial = freeTrialText.isNotEmpty()
    }

    // These are held as State objects, not only as delegated vars, because PremiumActionTask is
    // given the holders and can open the dialog and set its confirm action.
    val isDialogShownState = remember { mutableStateOf(false) }
    // Starts as a no-op. The account text stores logout here before showing the dialog, and
    // whatever lambda is stored becomes AccountDialog's onConfirm.
    val dialogActionState = remember { mutableStateOf<() -> Unit>({}) }
    var isDialogShown by isDialogShownState
    var dialogAction by dialogActionState

    // The dialog exists only while the flag is true. Both an outside dismissal and AccountDialog's
    // onDismiss clear the flag.
    if (isDialogShown) {
        BasicAlertDialog(
            onDismissRequest = { isDialogShown = false }
        ) {
            AccountDialog(
                sharedViewModel = sharedViewModel,
                authenticationViewModel = authenticationViewModel,
                onDismiss = { isDialogShown = false },
                onConfirm = dialogAction
            )
        }
    }

    // A full-screen layer at zIndex 1, inset by the system bars. The empty tap detector gives the
    // whole background its own pointer handler, so presses on bare areas do nothing here.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .zIndex(1f)
            .padding(WindowInsets.systemBars.asPaddingValues())
            .pointerInput(Unit) { detectTapGestures { } },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .background(MaterialTheme.colorScheme.background)
                .zIndex(2f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onAction) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // Account text at the top end. For a logged-in user it stores logout as the dialog action
        // and opens the confirmation dialog; otherwise it starts login directly with no dialog.
        Box(
            modifier = Modifier
                .clickable(enabled = true) {
                    if (isLoggedIn) {
                        dialogAction = { sharedViewModel.logout(context) }
                        isDialogShown = true
                    } else {
                        sharedViewModel.login(context)
                    }
                }
                .padding(16.dp)
                .zIndex(1f)
                .align(Alignment.TopEnd),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(2131689817),
                modifier = Modifier.background(MaterialTheme.colorScheme.background),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The bottom padding keeps the plan list clear of the bottom panel: 264 dp with a free
        // trial and 254 dp without. This is the same 10 dp step as the purchase button's minimum
        // height (64 versus 54 dp).
        LazyColumn(
            modifier = Modifier
                .padding(bottom = if (hasFreeTrial) 264.dp else 254.dp)
                .heightIn(max = 1200.dp)
        ) {
            items(plans) { plan ->
                PlanCard(plan)
            }
        }
        // Exactly one branch of the if-chain renders. It checks countryNotSupported first, then a
        // non-empty product list, then productsUnavailable, and otherwise shows loading.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // This branch wins even after products have loaded, so an unsupported country never
            // sees the carousel or the purchase button.
            if (countryNotSupported) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A spinner also appears in this state, above the message and the contact
                    // link.
                    CircularProgressIndicator(
                        modifier = Modifier.size(56.dp),
                        color = colorResource(2131034185),
                        strokeWidth = 6.dp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(2131689799),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The whole link text is underlined: addStyle runs from 0 to the builder's
                    // length after the single append.
                    val contactText = buildAnnotatedString {
                        append(stringResource(2131689915))
                        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
                    }
                    Text(
                        text = stringResource(2131689916),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Email,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier.clickable {
                                // Launched in the screen scope so contactSupport may suspend. It
                                // receives the current selection, which can be null.
                                coroutine.launch {
                                    sharedViewModel.contactSupport(context, selectedProduct)
                                }
                            }
                        ) {
                            Text(
                                text = contactText,
                                color = MaterialTheme.colorScheme.onBackground,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
            } else if (products.isNotEmpty()) {
                // Each card is a third of the screen width, and the scroll step is 12 dp less. On
                // a 360 dp screen that gives 120 dp cards and a 108 dp step, which is 216 px at
                // density 2.
                val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
                val lazyListState = rememberLazyListState()
                // toPx applies the current density, because scrollBy and animateScrollBy take
                // pixels, not dp.
                val itemWidthPx = with(LocalDensity.current) { (screenWidth / 3 - 12).dp.toPx() }
                // Runs once when the carousel first appears and shifts it by one step without
                // animation.
                LaunchedEffect(Unit) {
                    lazyListState.scrollBy(itemWidthPx)
                }
                // widthIn caps the row at 600 dp, but card width still follows the full screen
                // width. On screens wider than 600 dp the three cards can exceed the row, which
                // then scrolls.
                LazyRow(
                    modifier = Modifier
                        .widthIn(max = 600.dp)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    state = lazyListState,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    itemsIndexed(products) { index, product ->
                        ProductCard(
                            product = product,
                            viewModel = sharedViewModel,
                            isSelected = product == selectedProduct,
                            width = (screenWidth / 3).dp,
                            onClick = {
                                selection = PlanSelection(index, selection.selected)
                                selectedProduct = product
                                coroutine.launch {
                                    // The distance is read inside the coroutine, after selection
                                    // has already been replaced, so selection.previous comes from
                                    // the new PlanSelection. If previous is 0 and the tapped index
                                    // is 2, the row scrolls 2 × 216 = 432 px on the 360 dp example
                                    // above; a negative difference scrolls back.
                                    lazyListState.animateScrollBy(itemWidthPx * (index - selection.previous))
                                }
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no signed-in Firebase user, or an anonymous one, checkout is deferred
                    // behind the account dialog and starts only once the user has signed in. A
                    // signed-in user goes straight to checkout.
                    Button(
                        onClick = PremiumActionTask(auth, coroutine, sharedViewModel, selectedProductState, isDialogShownState, dialogActionState),
                        modifier = Modifier
                            .width(300.dp)
                            .heightIn(min = if (hasFreeTrial) 64.dp else 54.dp),
                        colors = ButtonDefaults.buttonColors(
                            colorResource(2131034185),
                            MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The label comes from the view model for the current selection, which
                            // may be null. The trial text adds a second line only when it is
                            // non-empty.
                            Text(text = sharedViewModel.getButtonText(selectedProduct))
                            if (hasFreeTrial) {
                                Text(text = freeTrialText)
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(2131689810),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge.copy(fontSize = 13.sp, letterSpacing = 0.2.sp)
                    )
                }
            } else if (productsUnavailable) {
                // Shown when the country is supported and loading ended with no products. Its
                // contact link calls the top-level contactSupport with only the context, unlike
                // the unsupported-country branch, which goes through the view model and passes the
                // selection.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(2131689796),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    val contactText = buildAnnotatedString {
                        append(stringResource(2131689915))
                        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
                    }
                    Text(
                        text = stringResource(2131689916),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Email,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier.clickable {
                                coroutine.launch { contactSupport(context) }
                            }
                        ) {
                            Text(
                                text = contactText,
                                color = MaterialTheme.colorScheme.onBackground,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            } else {
                // The fallback while the list is empty and neither flag is set. It stays until the
                // state flow emits products or one of the flags.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(2131689544),
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    CircularProgressIndicator(color = colorResource(2131034185))
                }
            }
            // This row sits outside the if-chain, so the restore and cancel links appear in every
            // panel state, including loading.
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.clickable {
                        restorePurchase(uriHandler, context, coroutine, analytics)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = context.getString(R.string.restore_purchase),
                        modifier = Modifier
                            .padding(horizontal = 4.dp, vertical = 8.dp)
                            .zIndex(1f),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Text(
                    text = "•",
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center
                )
                Box(
                    modifier = Modifier.clickable {
                        openCancelInstructions(uriHandler, context, coroutine, analytics)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = context.getString(R.string.how_to_cancel),
                        modifier = Modifier
                            .padding(horizontal = 4.dp, vertical = 8.dp)
                            .zIndex(1f),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
