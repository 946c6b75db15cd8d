/*
 * Reports whether the state's text still equals the text of its stored layout input.
 */
package app.player.state

import runtime.SnapshotState
import text.LayoutResult

internal class CurrentValueComparer(val state: LayoutCache) : () -> Boolean {
  override fun invoke(): Boolean =
    state.text == ((state.layoutResult as SnapshotState).value as LayoutResult?)?.layoutInput?.text
}
