/*
 * Wraps ModeOptionsCard in a full-width outlined card padded 16dp on every side, and passes all
 * four arguments through unchanged.
 */
package app.ui.mode

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.subscription.ModeOption
import app.viewmodel2.MainViewModel

/**
 * Declared on LazyItemScope, so it can be called only from inside a lazy list item, such as the
 * item block in ModeSelector. The receiver itself is not used.
 */
@Composable
fun LazyItemScope.ModeOptionsItem(
    modeOptions: List<ModeOption>,
    sharedViewModel: MainViewModel,
    context: Context,
    selectedOption: MutableState<ModeOption>
) {
    OutlinedCard(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .fillMaxWidth()
    ) {
        ModeOptionsCard(modeOptions, sharedViewModel, context, selectedOption)
    }
}
