package app.subscription

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.DerivedFlag
import app.ui.LauncherCallback
import app.viewmodel2.MainViewModel
import app.widgets.CombinedFlag
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

@Composable
fun ConsultaScreen(
    modifier: Modifier = Modifier,
    sharedViewModel: MainViewModel
) {

    // Consome os fluxos do ViewModel
    val uiState = sharedViewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Each flow is collected only while the lifecycle is at least started, so these values stop
    // updating in the background.
    val planState = sharedViewModel.planStateFlow.collectAsStateWithLifecycle()
    val pendingState = sharedViewModel.pendingState.collectAsStateWithLifecycle()
    val mainState = sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
    val purchaseState = sharedViewModel.purchaseStateFlow.collectAsStateWithLifecycle()
    val settingsState = sharedViewModel.settingsStateFlow.collectAsStateWithLifecycle()
    // The rememberUpdatedState holders keep their identity across recompositions while their
    // values follow the latest flow values, so remembered lambdas below read current data without
    // being rebuilt.
    val headerText = rememberUpdatedState(mainState.value.headerText)
    val purchaseStatus = rememberUpdatedState(purchaseState.value.purchaseStatus)
    val isRestoring = sharedViewModel.isRestoring
    val onInputError = sharedViewModel::setIsInputError
    val settings = rememberUpdatedState(settingsState.value.settings)
    val onStartConsulta = sharedViewModel::startConsulta
    val history = rememberUpdatedState(mainState.value.history)
    val answer = rememberUpdatedState(mainState.value.answer)
    val inputText = rememberUpdatedState(uiState.value.inputText)
    val inputImage = rememberUpdatedState(uiState.value.inputImage)
    val isLoading = rememberUpdatedState(mainState.value.isLoading)
    val isPremium = rememberUpdatedState(planState.value.isPremium)
    // Context e Analytics
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val analytics: FirebaseAnalytics = Firebase.analytics
    val error = rememberUpdatedState(sharedViewModel.errorState.collectAsStateWithLifecycle().value.error)
    val showHistory = rememberUpdatedState(mainState.value.showHistory)
    val selectedHistory = rememberUpdatedState(mainState.value.selectedHistory)
    // These are created once. derivedStateOf recomputes only when the states it reads change, so
    // other recompositions do not rebuild them.
    val centerContent = remember { derivedStateOf(DerivedFlag(mainState, 3)) }
    val hasAnswer = remember { derivedStateOf(DerivedFlag(answer, 4)) }
    val showAnswer = remember { derivedStateOf(CombinedFlag(4, purchaseStatus, hasAnswer)) }
    val listState = rememberLazyListState()
    // The header reads pendingState and headerText each time it is composed, so it always shows
    // their current values.
    val header: @Composable () -> Unit = {
        ConsultaHeader(context, pendingState.value, headerText.value)
    }

    // Remove o foco quando solicitado
    val clearFocus = remember { mutableStateOf(false) }
    // This is a one-shot request. The effect runs once and resets the flag, which drops the effect
    // from composition, so setting the flag to true again starts a new effect.
    if (clearFocus.value) {
        LaunchedEffect(Unit) {
            focusManager.clearFocus()
            clearFocus.value = false
        }
    }

    // Devolve o foco ao campo de entrada quando solicitado
    val requestFocus = remember { mutableStateOf(false) }
    // This uses the same one-shot pattern as clearFocus. The launcher callback may set this flag
    // to refocus the input field.
    if (requestFocus.value) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            requestFocus.value = false
        }
    }

    val launcher = rememberLauncherForActivityResult(
        androidx.fragment.app.W_2(4),
        remember(scope, sharedViewModel) { LauncherCallback(scope, sharedViewModel, requestFocus, 2) }
    )

    val events = sharedViewModel.uiEvents
    // Keyed on the flow instance, so collection restarts only if uiEvents yields a different flow.
    LaunchedEffect(events) {
        events.collect {
            // Any pending refocus is cancelled so that the field is not focused again right after
            // focus is cleared.
            requestFocus.value = false
            clearFocus.value = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = if (centerContent.value) Alignment.CenterStart else Alignment.Center
    ) {
        // Conteúdo principal do LazyColumn
        LazyColumn(
            modifier = Modifier
                .widthIn(max = 720.dp)
                .heightIn(max = 600.dp),
            state = listState,
            content = remember(
                isPremium, answer, sharedViewModel, modifier, uiState, isLoading, inputText, inputImage,
                purchaseStatus, scope, listState, selectedHistory, onStartConsulta, context, settings,
                onInputError, launcher, analytics, isRestoring, history, error, showHistory
            ) {
                ConsultaListContent(
                    showAnswer, isPremium, answer, sharedViewModel, modifier, uiState, isLoading,
                    inputText, inputImage, history, error, showHistory, focusRequester, scope,
                    listState, selectedHistory, onStartConsulta, context, settings, onInputError,
                    isRestoring, purchaseStatus, hasAnswer, launcher, analytics, requestFocus, header
                )
            }
        )
    }
}
