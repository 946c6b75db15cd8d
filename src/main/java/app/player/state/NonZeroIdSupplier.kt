package app.player.state

import java.util.concurrent.atomic.AtomicLong
import selection.IdRegistry
import selection.IdRegistryImpl

/**
 * Draws from the registry's shared counter, so getAndIncrement gives concurrent callers distinct
 * ids.
 */
internal class NonZeroIdSupplier(val idSource: IdRegistry) :
    () -> Long {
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
