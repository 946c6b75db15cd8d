/*
 * Compose pieces for an answer view: a row of buttons to save or unsave, delete, share and copy an
 * answer, a card with a close button, a fading panel around a lazy list, a three-dot loading
 * indicator with a stop control, a dismiss footer and the stop label it uses. Callers hoist all
 * state and pass it in as flags and callbacks. The button row runs each action in a coroutine
 * scope tied to the composition and logs an analytics event by name.
 */
package app.subscription

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import app.viewmodel2.MainViewModel
import app.viewmodel2.getFirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The enable flag says whether the answer is currently saved, and it picks both the action and the
 * analytics event name. The share and copy actions are built from pergunta and resposta on each
 * click.
 */
@Composable
fun SaveAnswerForm(
    enable: Boolean,
    onDeleteSalvo: () -> Unit,
    onSave: (Context) -> Unit,
    onDelete: () -> Unit,
    UsandoTema: Boolean,
    scrollToFirst: (Boolean) -> Unit,
    pergunta: String,
    resposta: String,
    onCopy: (String) -> Unit,
    showErrorSnackBar: (String) -> Unit,
) {
    var clipboardManager = LocalClipboardManager.current
    var coroutineScope: CoroutineScope = rememberCoroutineScope()
    var context: Context = LocalContext.current
    var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    Row(
        horizontalArrangement = Arrangement.End
    ) {
        IconToggleButton(
            checked = enable,
            onCheckedChange = {
                coroutineScope.launch {
                    // The branch reads enable as captured at composition, not the new checked
                    // value passed to onCheckedChange. So a saved answer (enable true) runs
                    // onDeleteSalvo and logs "remove_saved_answer", and an unsaved one runs onSave
                    // with the current context.
                    if (enable) onDeleteSalvo() else onSave(context)
                    firebaseAnalytics.logEvent(if (enable) "remove_saved_answer" else "save_answer", null)
                }
            },
        ) {
            Icon(
                imageVector = if (enable) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                contentDescription = null,
            )
        }
        // The weighted spacer takes all leftover width, so the toggle sits at the start and the
        // other three buttons are pushed to the end.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = {
            coroutineScope.launch {
                // The event is logged before onDelete runs, so it is recorded even if onDelete
                // then throws inside the launched coroutine.
                firebaseAnalytics.logEvent("delete_answer", null)
                onDelete()
            }
        }) {
            Icon(Icons.Filled.Delete, contentDescription = null)
            // This effect lives in the icon's content, not in the click handler. It calls
            // scrollToFirst when the button first composes and again each time UsandoTema changes,
            // whether or not the button is pressed.
            LaunchedEffect(UsandoTema) { scrollToFirst(UsandoTema) }
        }
        IconButton(onClick = {
            coroutineScope.launch {
                try {
                    // The action object is built and then invoked at once with (). Any Exception
                    // it throws is caught, and its message is shown through showErrorSnackBar, or
                    // empty text if the message is null.
                    ShareAnswerAction(context, firebaseAnalytics, showErrorSnackBar, resposta, pergunta)()
                } catch (e: Exception) {
                    showErrorSnackBar(e.message.orEmpty())
                }
            }
        }) {
            Icon(Icons.Filled.Share, contentDescription = null)
        }
        IconButton(onClick = {
            coroutineScope.launch {
                try {
                    // onCopy is wrapped in a lambda so the copy action can fire it without
                    // arguments while it still receives resposta.
                    CopyAnswerAction(clipboardManager, resposta, showErrorSnackBar, context, { onCopy(resposta) }, firebaseAnalytics)()
                } catch (e: Exception) {
                    showErrorSnackBar(e.message.orEmpty())
                }
            }
        }) {
            Icon(Icons.Filled.ContentCopy, contentDescription = null)
        }
    }

}

/**
 * Only the close icon does anything. The card's own onClick is a no-op, and the extra clickable is
 * disabled, so taps on the card body trigger nothing.
 */
@Composable
fun DisposableActionEffect(modifier: Modifier, onDispose: () -> Unit) {
    // The no-op lambdas are remembered so the same instances are passed on every recomposition.
    val onCardClick = remember { {} }
    val onBlockedClick = remember { {} }
    Card(
        onClick = onCardClick,
        modifier = modifier.padding(16.dp).clickable(enabled = false, onClick = onBlockedClick),
    ) {
        IconButton(onClick = onDispose) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * The list fades in and out with UsandoTema. It uses the caller's scrollState, so the scroll
 * position is kept while the panel is hidden.
 */
@Composable
fun FormulaContainsPanel(
    sharedViewModel: MainViewModel,
    enable: Boolean,
    UsandoTema: Boolean,
    scrollState: LazyListState,
    scrollToFirst: (Boolean) -> Unit,
    esconderTextosSalvos: Boolean,
    setContainsFormula: (Boolean) -> Unit,
    setShowContainsFormula: (Boolean) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val firebaseAnalytics = sharedViewModel.getFirebaseAnalytics()
    // The handler is registered with enabled = false, so back presses are not intercepted here.
    BackHandler(enabled = false) {
        scrollToFirst(true)
    }

    AnimatedVisibility(
        visible = UsandoTema,
        modifier = Modifier.semantics { },
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        LazyColumn(
            state = scrollState,
            modifier = Modifier.focusRequester(focusRequester),
        ) {
        }
    }
}


/**
 * Three dots bounce in a staggered loop next to a stop label. Tapping the label launches
 * onCancelar in a coroutine.
 */
@Composable
fun LoadingDotsIndicator(
    onCancelar: () -> Unit,
    DOT_SIZE: Dp = 8.dp,
    primaryColor: Color = MaterialTheme.colorScheme.inverseSurface,
    horizontalPadding: Dp = 4.dp,
    amplitude: Dp = 8.dp,
) {
    // Each Animatable is remembered at its own call site. The list built on each recomposition
    // therefore holds the same instances, which keeps the LaunchedEffect keys stable so the
    // animations are not restarted.
    val cores = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
    )
    cores.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // The stagger works like this: dot 0 starts at 0 ms, dot 1 at 100 ms and dot 2 at 200
            // ms. Each then runs 0 to 1 in 300 ms and reverses, forever, which gives a 600 ms
            // cycle per dot.
            delay(index * 100L)
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 300, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
        }
    }
    // Reading value here during composition makes the indicator recompose on every animation frame
    // with fresh offsets.
    val dotValues = cores.map { it.value }
    // graphicsLayer translation is in pixels, so the amplitude is converted. For example, 8.dp at
    // density 2.0 becomes 16 px.
    val amplitudePx = with(LocalDensity.current) { amplitude.toPx() }
    Column {
        val coroutineScope = rememberCoroutineScope()
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
        ) {
            Box(
                modifier = Modifier
                    .clickable { coroutineScope.launch { onCancelar() } }
                    .border(BorderStroke(0.dp, Color.Transparent))
                    .align(Alignment.Top)
            ) {
                StopIconLabel()
            }
            // The weighted spacer keeps the stop label at the start and pushes the dots to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f).height(0.dp))
            dotValues.forEach { t ->
                Box(
                    modifier = Modifier
                        .size(DOT_SIZE)
                        .graphicsLayer { translationY = -t * amplitudePx }
                        .background(primaryColor, CircleShape)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Both the card tap and the icon tap call the same dismiss callback.
 */
@Composable
fun DismissAnswerFooter(dimissRespostaFooter: () -> Unit) {
    Card(
        onClick = dimissRespostaFooter,
        modifier = Modifier.background(Color.Transparent).padding(bottom = 16.dp),
    ) {
        IconButton(onClick = dimissRespostaFooter) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Composable
fun StopIconLabel() {
    // The same string resource serves as the icon's content description and as the visible label
    // text.
    Row {
        Icon(
            imageVector = Icons.Rounded.Stop,
            contentDescription = stringResource(2131689991),
            modifier = Modifier.size(16.dp).align(Alignment.CenterVertically),
        )
        Spacer(modifier = Modifier.width(8.dp))
        val stopRespondingMessage = stringResource(2131689991)
        Text(
            text = stopRespondingMessage,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
