package app.player.state

import java.util.concurrent.atomic.AtomicLong
import selection.IdRegistry
import selection.IdRegistryImpl

/**
 * Past Long.MAX_VALUE the counter wraps to negative ids; zero is still skipped.
 */
internal class NonZeroIdSource(val idSource: IdRegistry) : () -> Long {
  override fun invoke(): Long {
    val counter: AtomicLong = (idSource as IdRegistryImpl).nextId
    var peek = counter.getAndIncrement()
    // Zero is skipped, so the returned id is never zero.
    while (peek == 0L) {
      peek = counter.getAndIncrement()
    }
    return peek
  }
}
