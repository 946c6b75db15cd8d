/*
 * Renders an answer card followed by a report-and-next row, packaged as a composable lambda that
 * runs inside an AnimatedVisibility scope. Callbacks and state are captured at construction;
 * invoke reads viewModel.historicoState and passes remembered states to helper functions from
 * LaunchedEffect blocks keyed on visibility, feedback, content, drag and scroll. The upper card
 * shows WebContent when a WebView package lookup succeeds and a selectable fallback otherwise. The
 * lower column owns the report dialog state and shows the report and next controls only while
 * feedback is shown.
 */
package app.subscription

import android.content.pm.PackageInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.webkit.WebViewCompat
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import app.components.WebContent
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebViewWarningPanel(
    private val viewModel: MainViewModel,
    private val visible: Boolean,
    private val onDismiss: (Int) -> Unit,
    private val onSubmit: (Int) -> Unit,
    private val uiState: LazyListState,
    private val webViewCheck: Boolean,
    private val isEnabled: Boolean,
    private val onNavigate: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val navController: FocusManager,
    private val analytics: FirebaseAnalytics,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    /**
     * The opt-in is required because Material3 marks BasicAlertDialog as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // Only the bottom-start corner stays square (0.dp) while the other three round at
            // 48.dp. clip comes before background so that the fill follows the clipped shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .clip(RoundedCornerShape(topStart = 48.dp, topEnd = 48.dp, bottomEnd = 48.dp, bottomStart = 0.dp))
                    .background(CardDefaults.cardColors().containerColor)
            ) {
                Column(modifier = Modifier.padding(8.dp)) {
                    val context = LocalContext.current
                    // The flow is collected with lifecycle awareness, so updates pause while the
                    // owner is below STARTED. Each field is wrapped in rememberUpdatedState so
                    // running effects read the latest value without restarting.
                    val collectedAnswerState = viewModel.historicoState.asStateFlow().collectAsStateWithLifecycle()
                    val answer = rememberUpdatedState(collectedAnswerState.value.answer)
                    val showFeedback = rememberUpdatedState(collectedAnswerState.value.showFeedback)
                    val feedback = rememberUpdatedState(collectedAnswerState.value.feedback)
                    val content = rememberUpdatedState(collectedAnswerState.value.content)
                    val mutableFlag = remember { mutableStateOf(false) }
                    // Seeded from content only at first composition; after that it changes only
                    // through the helpers that receive it.
                    val mutablePackageInfo = remember { mutableStateOf(content.value) }
                    // This Boolean is shared by the feedback, drag and scroll handlers.
                    val mutableWebViewPackageName = remember { mutableStateOf(false) }

                    // visible is a constructor value, so this effect runs once per instance when
                    // it enters composition. Each effect below is cancelled and restarted when its
                    // key changes.
                    LaunchedEffect(visible) {
                        onVisibilityChanged(visible, mutableFlag, content, mutablePackageInfo)
                    }
                    LaunchedEffect(showFeedback.value) {
                        onFeedbackVisibilityChanged(onDismiss, onSubmit, uiState, showFeedback, mutableWebViewPackageName, content)
                    }
                    // A new content value from the state re-runs the content handler with the same
                    // shared flags.
                    LaunchedEffect(content.value) {
                        onContentChanged(webViewCheck, onSubmit, onDismiss, mutableFlag, content, mutablePackageInfo)
                    }

                    // The content is shown in a WebView only when a WebView provider can be found
                    val packageInfo: PackageInfo? = if (!visible && webViewCheck && context != null) {
                        // The lookup runs during composition, and only while the panel is not
                        // visible and webViewCheck is set. Any exception is logged as an analytics
                        // event and treated as no provider, which leads to the fallback.
                        try {
                            WebViewCompat.getCurrentWebViewPackage(context)
                        } catch (reflectiveException: Exception) {
                            Firebase.analytics.logEvent("no_web_view_available", null)
                            null
                        }
                    } else {
                        null
                    }
                    // The fallback renders mutablePackageInfo rather than content.value. It sits
                    // inside a SelectionContainer so the user can select its text.
                    if (packageInfo != null) {
                        WebContent(content.value, Modifier.padding(8.dp))
                    } else {
                        SelectionContainer {
                            FallbackContent(mutablePackageInfo.value)
                        }
                    }

                    // Turns the list's interaction source into a Boolean that flips when a drag
                    // starts and stops, so the effect below runs on each transition.
                    val isDragged = uiState.interactionSource.collectIsDraggedAsState().value
                    LaunchedEffect(isDragged) {
                        onDragChanged(visible, uiState, mutableWebViewPackageName)
                    }
                    // isScrollInProgress also changes for flings and programmatic scrolls, not
                    // just for drags.
                    LaunchedEffect(uiState.isScrollInProgress) {
                        onScrollChanged(visible, uiState, mutableWebViewPackageName)
                    }

                    AnimatedVisibility(
                        visible = visible,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .semantics { },
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        QuestionHeader(viewModel)
                    }
                    // align(Alignment.End) uses the Column scope to push the panel to the trailing
                    // edge. The panel slides in but only fades out.
                    AnimatedVisibility(
                        visible = showFeedback.value,
                        modifier = Modifier
                            .align(Alignment.End)
                            .semantics { },
                        enter = slideInVertically(),
                        exit = fadeOut(),
                    ) {
                        FeedbackPanel(viewModel, isEnabled, onNavigate, feedback, answer, content)
                    }
                }
            }
            Column {
                val showReportDialog = remember { mutableStateOf(false) }
                val reportSubmitted = remember { mutableStateOf(false) }
                val reportText = remember { mutableStateOf(TextFieldValue("")) }
                val showReportButton = remember { mutableStateOf(true) }
                // Resolved on every recomposition, so the strings follow configuration changes.
                // The list order defines the index stored in selectedReason.
                val reasons = listOf(
                    stringResource(2131689887),
                    stringResource(2131689888),
                    stringResource(2131690020),
                    stringResource(2131689987),
                )
                // -1 means no reason is selected, and dismissing the dialog resets it to this
                // value.
                val selectedReason = remember { mutableIntStateOf(-1) }
                // Collects the same historicoState flow a second time for this column.
                val reportState = viewModel.historicoState.asStateFlow().collectAsStateWithLifecycle()
                val reportAnswer = rememberUpdatedState(reportState.value.answer)
                val reportShowFeedback = rememberUpdatedState(reportState.value.showFeedback)
                val hasNext = rememberUpdatedState(reportState.value.hasNext)

                // Runs each time the dialog opens or closes, with access to the submitted flag and
                // the typed text.
                LaunchedEffect(showReportDialog.value) {
                    onReportDialogChanged(showReportDialog, reportSubmitted, reportText)
                }

                if (showReportDialog.value) {
                    // Dismissing clears the dialog flag and the chosen reason, but leaves the
                    // typed text and the submission flag as they are.
                    BasicAlertDialog(
                        onDismissRequest = {
                            showReportDialog.value = false
                            selectedReason.intValue = -1
                        }
                    ) {
                        // The dialog content receives the same MutableState objects, so any change
                        // it writes shows up in this column on the next recomposition.
                        ReportDialogContent(
                            reasons,
                            coroutineScope,
                            navController,
                            selectedReason,
                            reportSubmitted,
                            reportText,
                            viewModel,
                            reportAnswer,
                            analytics,
                            reportState,
                            showReportDialog,
                            showReportButton,
                        )
                    }
                }

                // Keyed on the feedback flag, so the handler can adjust showReportButton whenever
                // feedback appears or disappears.
                LaunchedEffect(reportShowFeedback.value) {
                    onFeedbackStateChanged(reportShowFeedback, showReportButton)
                }

                // The row needs feedback to be shown and showReportButton to still be true.
                // clickable precedes padding and clip, so the padded area takes clicks and the
                // ripple is not clipped to the rounded shape.
                if (reportShowFeedback.value && showReportButton.value) {
                    Row(
                        modifier = Modifier
                            .clickable { coroutineScope.launch { showReportDialog.value = true } }
                            .padding(8.dp)
                            .clip(RoundedCornerShape(25)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With contentDescription set to null, accessibility services get the
                        // label from the adjacent Text.
                        Icon(Icons.Rounded.Flag, contentDescription = null)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = stringResource(2131689909),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                // Depends only on feedback and hasNext, not on showReportButton, so hiding the
                // report row leaves the next button in place.
                if (reportShowFeedback.value && hasNext.value) {
                    NextButton(onClick = { viewModel.onNextClick() })
                }
            }
        }
    }

}
