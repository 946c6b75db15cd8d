/*
 * When invoked, requests focus if the field lacks it. Then, unless the input kind matches 7 or 8,
 * it offers Unit to the channel from showRequests() when that channel exists, and it always
 * returns true.
 */
package app.player.state

import channels.RequestChannelImpl
import focus.FocusHandle
import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl
import textinput.InputKind
import textinput.InputOptions

internal class PlaybackGuard(
  val holder: FieldState,
  val scope: FocusHandle,
  val track: InputOptions,
  val store: KeyboardController,
) : () -> Boolean {
  override fun invoke(): Boolean {
    if (!holder.isFocused()) {
      scope.request()
    }
    val value = track.inputKind
    // Nothing is sent for input kinds 7 and 8.
    if (!InputKind.matches(value, 7) && !InputKind.matches(value, 8)) {
      val requests = (store as KeyboardControllerImpl).showRequests()
      if (requests != null) {
        (requests as RequestChannelImpl).offer(Unit)
      }
    }
    return true
  }
}
