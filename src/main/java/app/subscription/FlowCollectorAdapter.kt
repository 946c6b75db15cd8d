/*
 * Dispatches each emitted value by the kind fixed at construction, casting target to the type that
 * kind expects: 0 passes ScrollToItem events to f, 1 forwards to d.b, 2 may call m2.O_2.b, and any
 * other kind stores the value and throws.
 */
package app.subscription

import app.main.NavigationEvent
import app.main.ScrollToItem

class FlowCollectorAdapter(val target: Any?, val kind: Int) : o7.i_2 {

    suspend fun process(event: NavigationEvent) {
        if (event is ScrollToItem) {
            try {
                (target as e0.K_2).f(event.item, event.offset)
            } catch (error: Exception) {
                // Scroll failures are ignored
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> process(value as NavigationEvent)
            1 -> (target as n7.q_2).d.b(value)
            2 -> {
                // For kind 2, a value that is not Unit fails this cast.
                value as Unit
                val owner = target as m2.O_2
                if (owner.V.D() !is m2.P_2) {
                    m2.O_2.b(owner, true)
                }
            }
            else -> {
                (target as kotlin.jvm.internal.B_2).a = value
                throw p7.a_2(this)
            }
        }
    }
}
