/*
 * Draws the saved-prompts panel and its lazy list. PromptsContent collects the prompts, plan and
 * tooltip state flows, so it recomposes when any of them changes. It draws the panel only when the
 * plan is not active or lecture is true. The header can include a reload button and a dismissible
 * tooltip. PromptsList then renders one PromptItem per prompt. Every PromptItem shares the list's
 * scroll state and coroutine scope, and the view model's setDataPrompt and onDeletePrompt are
 * passed down as callbacks.
 */
package app.subscription

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.tooltip.TooltipAlignment
import app.ui.tooltip.TooltipBalloon
import app.ui.tooltip.TooltipPosition
import app.viewmodel2.MainViewModel
import app.viewmodel2.getFirebaseAnalytics
import app.viewmodel2.getPlanStateFlow
import app.viewmodel2.getPromptsStateFlow
import app.viewmodel2.getTooltipStateFlow
import app.viewmodel2.hideTooltip
import app.viewmodel2.isActive
import app.viewmodel2.loadPrompts
import app.viewmodel2.onDeletePrompt
import app.viewmodel2.setDataPrompt
import app.viewmodel2.showReload
import app.viewmodel2.visible
import br.com.velnodor.ajudaai.data.source.local.prompts.Prompts
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Composable
fun PromptsList(
    modifier: Modifier,
    sharedViewModel: MainViewModel,
    listPrompts: List<Prompts>,
    setTxtPrompt: (String) -> Unit,
    setDataPrompt: (Prompts) -> Unit,
    onDeletePrompt: (Prompts) -> Unit,
    setShowPromptSave: (Boolean) -> Unit,
    analytics: FirebaseAnalytics
) {
    // Every item gets this state and scope, so an item can scroll the list itself, and coroutines
    // launched from an item are cancelled when the list leaves composition.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // The id key keeps each item's remembered state across inserts and deletions. The single
        // constant content type lets Compose reuse any item's layout for any other prompt.
        items(
            items = listPrompts,
            key = {prompt -> prompt.id },
            contentType = { "prompt_history" }
        ) { prompt ->
            PromptItem(
                prompt = prompt,
                sharedViewModel = sharedViewModel,
                scope = scope,
                listState = listState,
                setTxtPrompt = setTxtPrompt,
                setDataPrompt = setDataPrompt,
                onDeletePrompt = onDeletePrompt,
                setShowPromptSave = setShowPromptSave,
                analytics = analytics
            )
        }
    }

}

@Composable
fun PromptsContent(
    modifier: Modifier = Modifier,
    lecture: Boolean,
    sharedViewModel: MainViewModel,
    setTxtPrompt: (String) -> Unit,
    setShowPromptSave: (Boolean) -> Unit
){
    // collectAsState subscribes to the flow for as long as this composable stays in composition,
    // and every new emission triggers recomposition.
    val promptsState by sharedViewModel.getPromptsStateFlow().asStateFlow().collectAsState()

    val subscriptionStateFlow = sharedViewModel.getPlanStateFlow()
    val subscriptionState by subscriptionStateFlow.asStateFlow().collectAsState()

    val tooltipState by sharedViewModel.getTooltipStateFlow().asStateFlow().collectAsState()

    // isActive tracks the latest plan state and is read again on each recomposition.
    val isActive by rememberUpdatedState(subscriptionState.isActive)
    val scope = rememberCoroutineScope()
    val analytics = sharedViewModel.getFirebaseAnalytics()

    // A paid, active plan hides the panel unless lecture is set; for example, isActive true with
    // lecture false composes nothing.
    if (!isActive || lecture){

        // The 400dp cap also limits the height that the lazy list below can take.
        Column(
            modifier = modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .heightIn(max = 400.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box and the Spacer each have weight 1, so they split the width the button leaves
            // over. This centers the title in the left share and puts the button right after it.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(2131689680),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                if (promptsState.showReload) {
                    // The reload runs in the composition's scope, so leaving the screen cancels a
                    // load that is still running.
                    IconButton(
                        onClick = { scope.launch { sharedViewModel.loadPrompts() } }
                    ) {
                        Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                    }
                }

                Spacer(modifier = Modifier.weight(1f))
            }

            // The balloon is aligned to the column's start edge, and dismissing it only tells the
            // view model to hide the tooltip.
            if (tooltipState.visible) {
                TooltipBalloon(
                    text = stringResource(2131690006),
                    modifier = Modifier.align(Alignment.Start),
                    onDismiss = { sharedViewModel.hideTooltip() },
                    position = TooltipPosition.TOP,
                    alignment = TooltipAlignment.START
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The list is limited to 1200dp wide, and the column centers it on wider screens.
            PromptsList(
                modifier = Modifier
                    .widthIn(max = 1200.dp),
                sharedViewModel = sharedViewModel,
                listPrompts = promptsState.listPrompts,
                setTxtPrompt = setTxtPrompt,
                setDataPrompt = sharedViewModel::setDataPrompt,
                onDeletePrompt = sharedViewModel::onDeletePrompt,
                setShowPromptSave = setShowPromptSave,
                analytics = analytics
            )
        }
    }
}
