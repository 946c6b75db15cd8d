/*
 * Routes an accepted value by kind. Kind 0 forwards it to a listener held in target, and kind 1
 * passes it to target's p, with f_2(-3) used when the value is null. Any other kind treats target
 * as a key into the shared g_2.d table of pending callbacks, then takes that list out and fires it
 * once.
 */
package app.listener

import W1.f_2
import W1.g_2
import java.util.ArrayList

class DispatchingConsumer(
    var target: Any?, val kind: Int
) : Z1.a_2 {

    /**
     * This leaves target null with kind 0, so accept throws until target is assigned.
     */
    constructor() : this(null, 0)

    override fun accept(data: Any?) {
        when (kind) {
            0 -> {
                if (target as Z1.a_2? == null) throw NullPointerException("Listener is not set.")
                (target as Z1.a_2).accept(data)
            }

            1 -> {
                val result = data as f_2? ?: f_2(-3)
                (target as v3.b_2).p(result)
            }

            else -> {
                val result = data as f_2?
                val listeners: ArrayList<*>
                synchronized(g_2.c) {
                    val callbacks = g_2.d
                    // If there is no list for the key, accept returns silently. Removing the list
                    // under the lock means only one caller can take it, even when two consumers
                    // share a key.
                    listeners = callbacks.get(target as String?) as ArrayList<*>? ?: return
                    callbacks.remove(target as String?)
                }
                // 在锁外通知已取出的监听器
                var index = 0
                while (index < listeners.size) {
                    (listeners[index] as Z1.a_2).accept(result)
                    index++
                }
            }
        }
    }

}
