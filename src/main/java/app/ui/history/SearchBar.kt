/*
 * Wraps the search field in a Surface shifted down by offsetY, and drops the shift to zero while
 * the on-screen keyboard is visible.
 */
package app.ui.history

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchBar(
    txtPesquisa: TextFieldValue,
    setTxtPesquisa: (TextFieldValue) -> Unit,
    placeholder: String,
    padding: Float,
    offsetY: Float
) {
    // Reading isImeVisible here makes the bar recompose when the keyboard appears or disappears.
    val isHidden = WindowInsets.isImeVisible
    // offsetY moves the bar down by that many pixels.
    val offset = remember(offsetY, isHidden) { PaddingOffset(offsetY, isHidden) }
    // The lambda form of offset computes the shift at placement. With offsetY 12.6 and no keyboard
    // the bar moves 13 px, and with the keyboard shown it moves 0.
    Surface(modifier = Modifier.offset(offset)) {
        SearchBarContent(
            padding = padding,
            text = txtPesquisa,
            onTextChange = setTxtPesquisa,
            placeholder = placeholder
        )
    }
}
