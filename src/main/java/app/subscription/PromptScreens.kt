/*
 * Builds the main prompt screen from the shared view model: it collects the view model's state
 * flows, keeps a few local UI flags and sends user actions back as view model calls. A full-size
 * Box holds a row with a lazy list (header tooltip, remote config cards, then either the answer
 * options or the current answer) beside an optional input panel; the bottom action bar, a dimmed
 * list overlay and a tooltip follow as later children, so they draw on top in that order. Effects
 * run in LaunchedEffect blocks, and a helper scrolls the list back to the top.
 */
package app.subscription

import br.com.velnodor.ajudaai.R
import app.render.ActionChip
import app.dialog.PromptDialog
import app.ui.tooltip.ArrowPosition
import app.ui.tooltip.Placement
import app.ui.tooltip.tooltip
import app.viewmodel2.MainViewModel
import app.viewmodel2.UpdateSaveFlagJob
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Navigation requests of the screens
val screens: List<NavRequest> = listOf(
    PromptRequest,
    HistoryRequest,
    FavoritesRequest,
    SettingsRequest,
    SubscriptionRequest
)

@Composable
fun PromptScreen(sharedViewModel: MainViewModel) {
    val mainState by sharedViewModel.mainStateFlow.collectAsState()
    val planState by sharedViewModel.planStateFlow.asStateFlow().collectAsState()
    val uiState by sharedViewModel.uiStateFlow.asStateFlow().collectAsState()
    val promptsState by sharedViewModel.uiStateFlow.asStateFlow().collectAsState()
    val loadingState by sharedViewModel.loadingState.asStateFlow().collectAsState()
    val tooltipState by sharedViewModel.tooltipStateFlow.asStateFlow().collectAsState()
    val showPromptList by rememberUpdatedState(mainState.showPromptList)

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    var selectedTab by remember { mutableStateOf(promptsState.selectedTab) }
    var inputFocused by remember { mutableStateOf(false) }
    // derivedStateOf reads mainState through its State, so showPromptInput follows isInputEnabled
    // and invalidates its readers only when that boolean actually changes.
    val showPromptInput by remember { derivedStateOf { mainState.isInputEnabled } }

    // Each rememberUpdatedState is refreshed on every recomposition, so these locals always give
    // the latest field of mainState, uiState or planState.
    val isFullScreen by rememberUpdatedState(mainState.isFullScreen)
    val answers by rememberUpdatedState(uiState.answers)
    val showPromptDialog by rememberUpdatedState(mainState.showPromptDialog)
    val initialPrompt by rememberUpdatedState(mainState.initialPrompt)
    val isAnswering by rememberUpdatedState(uiState.isAnswering)
    val showHelp by rememberUpdatedState(mainState.showHelp)
    val showNotice by rememberUpdatedState(mainState.showNotice)
    val isPremium by rememberUpdatedState(planState.isPremium)
    val remainingPrompts by rememberUpdatedState(planState.remainingPrompts)
    val dailyLimit by rememberUpdatedState(planState.dailyLimit)
    val usedPrompts by rememberUpdatedState(planState.usedPrompts)
    val listPrompts by rememberUpdatedState(mainState.imageCropped)
    val showBottomBar by rememberUpdatedState(mainState.showBottomBar)

    var showSaveAnswerForm by remember { mutableStateOf(false) }
    // Only the effect below turns this on and only the bar's action turns it off. Example:
    // showBottomBar goes true, the bar appears; after a tap it hides, and it returns only once
    // showBottomBar goes false and then true again, since the effect restarts only when its key
    // changes.
    var bottomBarVisible by remember { mutableStateOf(false) }
    // Shows the bar again each time the view model asks for it
    LaunchedEffect(showBottomBar) {
        if (showBottomBar) bottomBarVisible = true
    }
    val analytics = sharedViewModel.firebaseAnalytics

    // Runs once when the screen enters the composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs again only if the screen leaves and re-enters the composition;
        // initialPrompt is read as it is at that moment.
        sharedViewModel.onPromptScreenStarted(context, initialPrompt)
    }

    val scrollEvents = sharedViewModel.scrollToTopEvents
    // The collector suspends for as long as the screen is composed and is cancelled when it
    // leaves; each emitted event jumps the list to its first item.
    LaunchedEffect(scrollEvents) {
        scrollEvents.collect { scrollToTop(listState) }
    }

    if (showPromptDialog) {
        PromptDialog(sharedViewModel)
    }

    // Each new loadingState cancels the previous run and starts a new one; the scope passed along
    // lives until the screen leaves the composition, so coroutines started in it are not cancelled
    // by a new loadingState.
    LaunchedEffect(loadingState) {
        sharedViewModel.onLoadingStateChanged(context, scope, loadingState, analytics)
    }

    if (showHelp) {
        ActionChip(stringResource(R.string.subscription_button_close_help), 0f, 0f, 0f, 0f, 0f)
    }
    if (showNotice) {
        android.support.v4.media.session.a_2.a({ sharedViewModel.dismissNotice() })
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                LazyColumn(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        // Keeps the last items above the bottom bar
                        .padding(bottom = if (bottomBarVisible) 80.dp else 0.dp),
                    state = listState
                ) {
                    item { HeaderItemContent(sharedViewModel)(this@Box) }
                    // The remote config suggestion card (PromptRoute shows it while it is set)
                    item { PromptRoute(sharedViewModel) }
                    // The remote config curiosity card, shown while it is set
                    item { SharedViewModelScreen.ShowContent(sharedViewModel) }
                    // Before a question is sent: the answer options (the task cards, the custom prompt and the
                    // answer style), then the saved prompts. A card's text goes to the custom prompt.
                    if (!isAnswering) {
                        item { showAnswerOptions(Modifier.fillMaxWidth(), true, sharedViewModel) {} }
                        item {
                            PromptsContent(
                                lecture = false,
                                sharedViewModel = sharedViewModel,
                                setTxtPrompt = { sharedViewModel.showPrompt(TextFieldValue(it)) },
                                setShowPromptSave = { UpdateSaveFlagJob(sharedViewModel, it) }
                            )
                        }
                    }
                    // The answer to the question just sent
                    if (isAnswering) {
                        item { ConsultaScreen(sharedViewModel = sharedViewModel) }
                    }
                }
                // The panel is composed only while input is enabled. By weight the list gets 1
                // part and the panel 0.7, so on a 1000dp wide row the list takes about 588dp and
                // the panel about 412dp, capped at 840dp; without the panel the list fills the
                // row.
                if (showPromptInput) {
                    PromptInputPanel(
                        Modifier
                            .weight(0.7f, fill = true)
                            .widthIn(max = 840.dp)
                            .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                        true,
                        sharedViewModel,
                        sharedViewModel::setInputText,
                        { focused -> inputFocused = focused }
                    )
                }
            }
        }

        // Both flags must hold: showBottomBar from the view model and the local bottomBarVisible,
        // so the bar hides right after its action even before the view model updates.
        if (bottomBarVisible && showBottomBar) {
            BottomActionBar(
                Modifier.align(Alignment.BottomCenter),
                {
                    sharedViewModel.onBottomBarAction()
                    bottomBarVisible = false
                }
            )
        }

        // An empty list shows no overlay even while showPromptList is true.
        if (showPromptList && listPrompts.isNotEmpty()) {
            // Outside full screen the list is lifted 32dp plus the navigation bar inset; in full
            // screen it sits on the bottom edge.
            val listModifier = if (!isFullScreen) {
                Modifier
                    .padding(bottom = 32.dp)
                    .navigationBarsPadding()
            } else {
                Modifier
            }
            // Dimmed overlay holding the pending list
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.7f), RectangleShape),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Centered at the bottom of the dimmed Box and at most 400dp wide, with the dimmed
                // layer drawn over the list and the input panel behind it.
                ImageCropList(
                    modifier = listModifier.widthIn(max = 400.dp),
                    sharedViewModel = sharedViewModel,
                    imageCropped = listPrompts
                )
            }
        }

        // Drawn last, so it sits above the overlay and the bottom bar, aligned to the screen's
        // bottom end corner.
        if (tooltipState.isVisible) {
            tooltip(
                text = stringResource(2131689500),
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = { sharedViewModel.onPromptTooltipClick() },
                onDismiss = { sharedViewModel.dismissPromptTooltip() },
                placement = Placement.BOTTOM,
                arrowPosition = ArrowPosition.SHIFT,
                offset = 74f,
                containerColor = MaterialTheme.colorScheme.secondaryContainer
            )
        }
    }
}

// Scrolls the list back to its first item, ignoring failures
suspend fun scrollToTop(listState: LazyListState) {
    // scrollToItem jumps without animation; it suspends, so it must run in a coroutine such as the
    // collector above.
    try {
        listState.scrollToItem(0)
    } catch (e: Exception) {
    }
}

/** The plan flow is already read-only: the typing screen reads it as it reads the others. */
private fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this
