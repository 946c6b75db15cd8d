/*
 * Wraps one of three one-argument actions as a function reference: two write a Boolean into a
 * state, and one passes a LazyListState and a continuation to PromptScreens.scrollToFirst. The
 * constructor used fixes kind and target, and invoke switches on kind to cast the target back to
 * its type.
 */
package app.subscription

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.subscription.PromptScreens
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference used by the consulta screen.
 *
 * kind:
 *  0: setContainsFormula(state, value)
 *  1: setShowContainsFormula(state, value)
 *  2: scrollToFirst(lazyListState)
 */
class ConsultaScrollRef : FunctionReferenceImpl, (Any?) -> Any? {
    private val kind: Int
    private val target: Any

    /**
     * Any kind other than 1 reports the setContainsFormula name and signature to super.
     */
    constructor(state: MutableState<Boolean>, kind: Int) : super(
        1,
        kotlin.jvm.internal.l_2::class.java,
        if (kind == 1) "setShowContainsFormula" else "setContainsFormula",
        if (kind == 1) "ConsultaScreen\$setShowContainsFormula(Landroidx/compose/runtime/MutableState;Z)V"
        else "ConsultaScreen\$setContainsFormula(Landroidx/compose/runtime/MutableState;Z)V",
        0
    ) {
        this.kind = kind
        this.target = state
    }

    constructor(lazyListState: LazyListState) : super(
        1,
        kotlin.jvm.internal.l_2::class.java,
        "scrollToFirst",
        "ConsultaScreen\$scrollToFirst(Landroidx/compose/foundation/lazy/LazyListState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ) {
        this.kind = 2
        this.target = lazyListState
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            // Kinds 0 and 1 do the same assignment and differ only in the name given to super.
            0 -> {
                (target as MutableState<Boolean>).value = p1 as Boolean
                return unit
            }
            1 -> {
                (target as MutableState<Boolean>).value = p1 as Boolean
                return unit
            }
            else -> {
                // The single argument must be the continuation, and whatever scrollToFirst returns
                // is passed straight back.
                return PromptScreens.scrollToFirst(target as LazyListState, p1 as Continuation<*>)
            }
        }
    }
}
