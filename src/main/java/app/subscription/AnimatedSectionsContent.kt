/*
 * Builds one of two composable bodies, chosen by `branch`, which is fixed by the constructor used.
 * Branch 0 draws a header through `v0.b1_2.b` with an `ActionDispatcher` handler, but only when
 * the entry's `a.b` is non-empty. Branch 1 shows three sections in a fixed order through
 * `androidx.compose.animation.H_2.c`, gated by `visibleState`, the value of `stateScope`, and
 * `flagState`. The four untyped fields are cast back in `invoke`, so each cast only holds for the
 * constructor that set `branch`. Both branches return `Unit`.
 */
package app.subscription

import android.content.Context
import app.camera.ActionDispatcher
import app.ads.AnimatedContentLambda
import app.ads.AnimatedVisibilityContent
import app.factories.FilterContentLambda
import app.tabs.ScreenFactories
import app.main.MainViewModel

class AnimatedSectionsContent : (Any?, Any?) -> Any? {
    /**
     * Set to 0 by the first constructor and to 1 by the second; `invoke` treats every value other
     * than 0 as branch 1.
     */
    val branch: Int
    /**
     * Shared by both branches: branch 0 hands it to `ActionDispatcher`, and branch 1 reads its
     * value to decide whether the first section is shown.
     */
    val visibleState: y0.s0_2<Boolean>
    /**
     * Holds a `y1.K_2` in branch 0 and a `MainViewModel` in branch 1; `invoke` casts it to the
     * matching type.
     */
    val data: Any?
    val stateScope: Any?
    val callback: Any?
    val extra: Any?
    val flagState: y0.s0_2<Boolean>

    /**
     * Branch 0 constructor: `scope`, `callback` and `extra` are later cast back to `l7.E_2` and
     * `Function1`.
     */
    constructor(entry: y1.K_2, scope: l7.E_2, callback: Function1<*, *>, extra: Function1<*, *>, visibleState: y0.s0_2<Boolean>, flagState: y0.s0_2<Boolean>) {
        this.branch = 0
        this.data = entry
        this.stateScope = scope
        this.callback = callback
        this.extra = extra
        this.visibleState = visibleState
        this.flagState = flagState
    }

    /**
     * Branch 1 constructor: `stateScope` holds a `y0.P1_2<Boolean>` read for the second section,
     * and `callback`/`extra` hold the `ScreenFactories` and `Context` used by the third.
     */
    constructor(visibleState: y0.s0_2<Boolean>, data: MainViewModel, stateScope: y0.P1_2<Boolean>, flagState: y0.s0_2<Boolean>, callback: ScreenFactories, extra: Context) {
        this.branch = 1
        this.visibleState = visibleState
        this.data = data
        this.stateScope = stateScope
        this.flagState = flagState
        this.callback = callback
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (branch) {
            0 -> {
                val composer = composerArg as y0.l_2
                // Example: `changedArg` 2 with `D()` true gives `2 and 3 == 2`, so only `T()`
                // runs; `changedArg` 0 always takes the drawing path.
                if ((changedArg as Number).toInt() and 3 != 2 || !(composer as y0.m_2).D()) {
                    // An empty `a.b` draws nothing, yet the method still returns `Unit`.
                    if ((data as y1.K_2).a.b != "") {
                        val composerImpl = composer as y0.m_2
                        composerImpl.Y(-1151461285)
                        // The three key checks are OR-ed, so a change in any of scope, callback or
                        // extra rebuilds the dispatcher. The two states are not checked, so a
                        // reused dispatcher keeps the state objects it was built with.
                        var changed = composerImpl.i(stateScope as l7.E_2)
                        changed = changed or composerImpl.g(callback as Function1<*, *>)
                        changed = changed or composerImpl.g(extra as Function1<*, *>)
                        var rememberedFlag = composerImpl.N()
                        // The dispatcher is also built when `N()` returns the `y0.l_2.a_2.a`
                        // value, and `j0` receives the new instance.
                        if (changed || rememberedFlag == y0.l_2.a_2.a) {
                            rememberedFlag = ActionDispatcher(
                                stateScope as l7.E_2,
                                callback as Function1<*, *>,
                                extra as Function1<*, *>,
                                visibleState,
                                flagState
                            )
                            composerImpl.j0(rememberedFlag)
                        }
                        val handler = rememberedFlag as () -> Unit
                        composerImpl.q(false)
                        v0.b1_2.b(
                            handler, null, false, null, null,
                            SettingsComposables.settingsHeaderLambda, composerImpl, 196608, 30
                        )
                    }
                } else {
                    composer.T()
                }
                return kotlin.Unit
            }
            else -> {
                val composer = composerArg as y0.l_2
                if ((changedArg as Number).toInt() and 3 != 2 || !(composer as y0.m_2).D()) {
                    // The value is read before the `Y`/`q` pair, so the first section's visibility
                    // is taken at this point of the call.
                    val value1 = visibleState.value
                    val composerImpl = composer as y0.m_2
                    composerImpl.Y(909535265)
                    // None of the six filter slots checks any key, so each
                    // `FilterContentLambda(26)` is built only when `N()` yields `y0.l_2.a_2.a`,
                    // and is reused afterwards.
                    var filter1 = composerImpl.N()
                    val empty = y0.l_2.a_2.a
                    if (filter1 == empty) {
                        filter1 = FilterContentLambda(26)
                        composerImpl.j0(filter1)
                    }
                    val f1 = filter1 as (Int) -> Int
                    composerImpl.q(false)
                    // Every section pairs an enter built from `J_2.i(1, filter)` combined with
                    // `J_2.c(null, 3)` and an exit built from `J_2.j(filter)` combined with
                    // `J_2.d(null, 3)`; all three use the same shape.
                    val enter18 = androidx.compose.animation.J_2.i(1, f1)
                        .a(androidx.compose.animation.J_2.c(null, 3))
                    composerImpl.Y(909537889)
                    var filter2 = composerImpl.N()
                    if (filter2 == empty) {
                        filter2 = FilterContentLambda(26)
                        composerImpl.j0(filter2)
                    }
                    val f2 = filter2 as (Int) -> Int
                    composerImpl.q(false)
                    val exit18 = androidx.compose.animation.J_2.j(f2)
                        .a(androidx.compose.animation.J_2.d(null, 3))
                    val mvm = data as MainViewModel
                    val b18a = G0.g_2.b(-990628205, AnimatedVisibilityContent3(2, mvm), composerImpl)
                    androidx.compose.animation.H_2.c(value1, null, enter18, exit18, null, b18a, composerImpl, 200064, 18)

                    // Throws a `ClassCastException` if the state holds something other than a
                    // `Boolean`, because the star projection loses the type.
                    val value2 = (stateScope as y0.P1_2<*>).value as Boolean
                    composerImpl.Y(909548225)
                    var filter3 = composerImpl.N()
                    if (filter3 == empty) {
                        filter3 = FilterContentLambda(26)
                        composerImpl.j0(filter3)
                    }
                    val f3 = filter3 as (Int) -> Int
                    composerImpl.q(false)
                    val enter19 = androidx.compose.animation.J_2.i(1, f3)
                        .a(androidx.compose.animation.J_2.c(null, 3))
                    composerImpl.Y(909550849)
                    var filter4 = composerImpl.N()
                    if (filter4 == empty) {
                        filter4 = FilterContentLambda(26)
                        composerImpl.j0(filter4)
                    }
                    val f4 = filter4 as (Int) -> Int
                    composerImpl.q(false)
                    val exit19 = androidx.compose.animation.J_2.j(f4)
                        .a(androidx.compose.animation.J_2.d(null, 3))
                    // The second section reuses the same `MainViewModel` as the first, wrapped in
                    // `AnimatedVisibilityContent` rather than `AnimatedVisibilityContent3`.
                    val b19a = G0.g_2.b(584576444, AnimatedVisibilityContent(mvm), composerImpl)
                    androidx.compose.animation.H_2.c(value2, null, enter19, exit19, null, b19a, composerImpl, 200064, 18)

                    val value3 = flagState.value
                    composerImpl.Y(909565377)
                    var filter5 = composerImpl.N()
                    if (filter5 == empty) {
                        filter5 = FilterContentLambda(26)
                        composerImpl.j0(filter5)
                    }
                    val f5 = filter5 as (Int) -> Int
                    composerImpl.q(false)
                    val enter20 = androidx.compose.animation.J_2.i(1, f5)
                        .a(androidx.compose.animation.J_2.c(null, 3))
                    composerImpl.Y(909568001)
                    var filter6 = composerImpl.N()
                    if (filter6 == empty) {
                        filter6 = FilterContentLambda(26)
                        composerImpl.j0(filter6)
                    }
                    val f6 = filter6 as (Int) -> Int
                    composerImpl.q(false)
                    val exit20 = androidx.compose.animation.J_2.j(f6)
                        .a(androidx.compose.animation.J_2.d(null, 3))
                    // These casts only succeed for objects from the second constructor; the first
                    // constructor stores `Function1` values here.
                    val sf = callback as ScreenFactories
                    val ctx = extra as Context
                    val b20a = G0.g_2.b(1734408731, AnimatedContentLambda(0, sf, ctx), composerImpl)
                    androidx.compose.animation.H_2.c(value3, null, enter20, exit20, null, b20a, composerImpl, 200064, 18)
                    return kotlin.Unit
                } else {
                    composer.T()
                    return kotlin.Unit
                }
            }
        }
    }
}
