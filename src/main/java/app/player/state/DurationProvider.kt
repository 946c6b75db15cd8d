/*
 * Wraps the supplier's current clock value in a new PackedValue on every call.
 */
package app.player.state

import unit.LazyKClockDurationSupplier
import unit.PackedValue

internal class DurationProvider(
  val clock: LazyKClockDurationSupplier,
) : () -> PackedValue {
  override fun invoke(): PackedValue {
    return PackedValue(clock.currentValue())
  }
}
