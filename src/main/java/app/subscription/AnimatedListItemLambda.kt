/*
 * Renders one entry as a fixed-size clickable outlined card for the item at a given index. invoke
 * ignores its first argument and looks the item up by index. It then builds a click action from
 * the stored view model, callback, coroutine scope and UI state, and passes the same state to the
 * card content.
 */
package app.subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

class AnimatedListItemLambda : @Composable (Any?, Int) -> Unit {
    constructor(
        items: List<*>,
        sharedViewModel: MainViewModel,
        uiState: State<Any?>,
        onClick: Function1<*, *>,
        scope: CoroutineScope
    ) {
        this.items = items
        this.sharedViewModel = sharedViewModel
        this.uiState = uiState
        this.onClick = onClick
        this.scope = scope
    }

    @Composable
    override fun invoke(
        p1: Any?,
        p2: Int,
    ) {
        // Throws IndexOutOfBoundsException for an index outside items, and ClassCastException if
        // the element is not a FunctionItem.
        val item = items[p2] as FunctionItem
        val modifier = Modifier.padding(8.dp).size(160.dp)
        // Keyed on all six inputs, so the CardClickAction is rebuilt only when one of them
        // changes. The casts on onClick and uiState are unchecked for their type arguments.
        val onItemClick = remember(
            sharedViewModel, item, uiState, p2, onClick, scope
        ) {
            CardClickAction(
                sharedViewModel, item, p2, onClick as (String) -> Unit, scope, uiState as MutableState<Boolean>
            )
        }
        OutlinedCard(
            modifier = modifier.clickable(enabled = true, onClick = onItemClick),
            content = { OutlinedCardContent(item, uiState as MutableState<Boolean>)() }
        )
    }

    val items: List<*>
    val sharedViewModel: MainViewModel
    val uiState: State<Any?>
    val onClick: Function1<*, *>
    val scope: CoroutineScope
}
