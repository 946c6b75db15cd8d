package app.subscription

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable content chosen by [kind]: kinds 0 and 1 show [value] as selectable chat bubble text,
 * any other kind shows the action label of the [SnackbarData] in [value], or nothing if it has none.
 */
fun ButtonContentLambda(
    value: Any,
    kind: Int
): @Composable Any.() -> Unit = {
    when (kind) {
        // A value that is not a String throws ClassCastException.
        0 -> {
            val text = value as String
            SelectionContainer { Text(text = text) }
        }
        // Kind 1 renders exactly like kind 0, as selectable text.
        1 -> {
            val text = value as String
            SelectionContainer { Text(text = text) }
        }
        else -> Text(text = (value as SnackbarData).visuals.actionLabel ?: "")
    }
}
