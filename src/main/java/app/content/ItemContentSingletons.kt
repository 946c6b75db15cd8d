package app.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Composable lambdas shared by the lazy lists' merged callbacks. */
object ItemContentSingletons {
    /** The list item that SemanticsLambda kind 18 adds; no file says what it draws, so it is empty. */
    val itemContent: @Composable LazyItemScope.() -> Unit = {}
}
