package app.queue

import coroutines.MarkerElement
import kotlin.jvm.internal.Lambda

internal class AccumulatorFunction(
    arity: Int,
    private val mode: Int,
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(acc: Any?, element: Any?): Any? = when (mode) {
        // 0 — counts marker elements; a zero count yields the element itself
        0 -> {
            // Any non-Int accumulator (null or an element) counts as 1, so the first marker after
            // it yields 2.
            val n = acc as? Int ?: 1
            if (element !is MarkerElement) acc else (if (n == 0) element else n + 1)
        }
        // 1 — keeps the first marker element found
        1 -> acc as MarkerElement? ?: element as? MarkerElement
        // 2 — the accumulator is returned unchanged
        else -> acc
    }

    companion object {
        /**
         * Shared instances that differ only in mode; each takes two arguments.
         */
        @JvmField val COUNTER: AccumulatorFunction = AccumulatorFunction(2, 0)
        @JvmField val KEY_LOOKUP: AccumulatorFunction = AccumulatorFunction(2, 1)
        @JvmField val IDENTITY: AccumulatorFunction = AccumulatorFunction(2, 2)
    }
}
