/*
 * A semantics block that sets no properties.
 */
package viewinterop

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal val SemanticsNoOpLambda: SemanticsPropertyReceiver.() -> Unit = {}
