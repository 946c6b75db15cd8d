/*
 * Forwards to SelectionContent.render with the stored modifier, state and content slot, setting
 * the lowest bit of flags before ChangedFlags.update; the incoming changed value is ignored.
 */
package app.player.state

import androidx.compose.ui.g_2
import content.ContentSlot
import runtime.ChangedFlags
import runtime.Composer
import selection.SelectionManager

internal class RenderContent(
  val modifier: g_2,
  val state: SelectionManager,
  val contentScope: ContentSlot,
  val flags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    val modifierFlags = ChangedFlags.update(flags or 1)
    SelectionContent.render(modifier, state, contentScope, composer, modifierFlags)
  }
}
