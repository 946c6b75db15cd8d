/*
 * Builds the per-index item lambda for a lazy list. The returned composable takes the item at the
 * given index and renders one panel chosen by its FunctionItem subtype, inside a column with 16dp
 * horizontal padding. The state holders are read during composition, so a change to any of them
 * recomposes the items that read it. Child callbacks write back either into these same holders or
 * into the view model. The caller's item count must equal items.size, because an index outside the
 * list makes items[index] throw.
 */
package app.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel

/** Item content of the card list; each index renders the panel for its [FunctionItem]. */
internal fun CardListContent(
    items: List<FunctionItem>,
    presenter: MainViewModel,
    session: LazyListState,
    loading: State<Boolean>,
    collapsed: MutableState<Boolean>,
    zoomSource: MutableState<Boolean>,
    showZoom: MutableState<Boolean>,
    zoomText: MutableState<String?>,
    zoomItems: MutableState<List<FunctionItem>>,
    showPrompt: MutableState<Boolean>,
    promptText: MutableState<String?>,
    promptRequest: MutableState<Boolean>,
    answerFlag: MutableState<Boolean>,
    hintFlag: MutableState<Boolean>,
    extraFlag: MutableState<Boolean>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        when (item) {
            is FunctionItem.FirstItem -> {
                // Vertical padding is 16dp only while loading. The panel is shown expanded when
                // collapsed is false, and its callback records the zoom source flag.
                showAnswerOptions(
                    Modifier.fillMaxWidth().padding(vertical = if (loading.value) 16.dp else 0.dp),
                    !collapsed.value,
                    presenter,
                    { zoomSource.value = it }
                )
            }

            is FunctionItem.SecondItem -> {
                // The dialog receives the current values, but its changes go through the view
                // model setters, not into the local zoom states.
                QuestionDialog(
                    null,
                    zoomItems.value,
                    showZoom.value,
                    zoomText.value,
                    showPrompt.value,
                    promptText.value,
                    presenter::setShowZoom,
                    presenter::setSelectedImageZoom
                )
            }

            is FunctionItem.ThirdItem -> {
                // The prompts panel is left out entirely while loading. A preview click only
                // raises promptRequest and leaves handling to whoever observes it.
                if (!loading.value)
                    PromptsContent(
                        showPrompt = false, session = presenter,
                        onPromptTextChange = presenter::setTxtPrompt, onPreviewClick = { promptRequest.value = true })
            }

            is FunctionItem.FourthItem -> {
                // The scroll lambda's own index parameter shadows the item index, so it scrolls
                // the shared list state to whichever position the panel asks for.
                FormulaContainsPanel(
                    presenter,
                    answerFlag.value,
                    collapsed.value,
                    session,
                    { index: Int -> session.requestScrollToItem(index) },
                    hintFlag.value,
                    { hintFlag.value = it },
                    { extraFlag.value = it }
                )
            }

            is FunctionItem.SpacerItem -> Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
