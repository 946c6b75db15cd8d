/*
 * Stores each new layout result in the holder's snapshot state when a holder exists, then passes
 * it on to the optional delegate.
 */
package app.player.state

import runtime.SnapshotState
import text.LayoutResult

internal class ValueForwarder(
  val holder: LayoutCache?,
  val delegate: ((LayoutResult?) -> Unit)?,
) : (LayoutResult?) -> Unit {
  override fun invoke(input: LayoutResult?) {
    if (holder != null) {
      (holder.layoutResult as SnapshotState).value = input
    }
    delegate?.invoke(input)
  }
}
