/*
 * Fourteen shared instances of one three-argument function class are supplied here, and each
 * instance's integer id picks what invoke() emits. Every branch casts its receiver, composer and
 * flags, and may return early when a bit test and the composer's D() allow it. Otherwise it makes
 * a single drawing call. Ids 0, 1, 2, 10 and 12 take a String receiver and pass a t0 value to
 * f1_2.b. The other ids take a d0.M_2 receiver and pass o1.f_2.a of a fixed integer to P4_2.b. Id
 * 0 builds its value once and caches it in the static field t0.P_2.a.
 */
package app.paywall

import v0.P4_2
import v0.f1_2

/**
 * The id is fixed at construction and is read only by the when in invoke(). Ids other than 0 to 12
 * all run the else branch, so a new id needs its own branch above the else.
 */
class ComposableLambdas(@JvmField val id: Int) : a7.f_2 {

    /**
     * Any arguments of the wrong type fail at the casts with ClassCastException before anything is
     * drawn. This includes a changedArg that is not a Number.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Every branch returns this same value, whether it skipped or drew, so callers can't tell
        // the two outcomes apart.
        val unit = N6.A_2.a
        when (id) {
            0 -> {
                // The receiver is only cast and never read, so the cast acts as a type check.
                receiver as String
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                // Only bits 0x01 and 0x10 are kept. For example, changed = 0x10 gives 16, so D()
                // is consulted, while changed = 0x11 gives 17 and always draws. If D() is false,
                // drawing proceeds as usual.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // The first call finds t0.P_2.a null and builds the value. Later calls from any
                // instance with id 0 reuse the cached object.
                var icon = t0.P_2.a
                if (icon == null) {
                    // The builder gets the label "Rounded.Schedule" and four 24.0f sizes. All
                    // coordinates below are given in that same numeric space.
                    val builder = X0.e_2.a_2("Rounded.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = X0.s_2.a
                    val fill = R0.f0_2(R0.A_2.b)
                    // The path starts at (11.99, 2.0). Three groups of path calls follow, and each
                    // group ends with b() before the next one begins at a fresh point via i().
                    val path = com.google.android.recaptcha.internal.a_2.c(11.99f, 2.0f)
                    path.c(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.l(4.47f, 10.0f, 9.99f, 10.0f)
                    path.c(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    path.k(17.52f, 2.0f, 11.99f, 2.0f)
                    path.b()
                    path.i(12.0f, 20.0f)
                    path.d(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                    path.l(3.58f, -8.0f, 8.0f, -8.0f)
                    path.l(8.0f, 3.58f, 8.0f, 8.0f)
                    path.l(-3.58f, 8.0f, -8.0f, 8.0f)
                    path.b()
                    path.i(11.78f, 7.0f)
                    path.f(-0.06f)
                    path.d(-0.4f, 0.0f, -0.72f, 0.32f, -0.72f, 0.72f)
                    path.n(4.72f)
                    path.d(0.0f, 0.35f, 0.18f, 0.68f, 0.49f, 0.86f)
                    path.h(4.15f, 2.49f)
                    path.d(0.34f, 0.2f, 0.78f, 0.1f, 0.98f, -0.24f)
                    path.d(0.21f, -0.34f, 0.1f, -0.79f, -0.25f, -0.99f)
                    path.h(-3.87f, -2.3f)
                    path.g(12.5f, 7.72f)
                    path.d(0.0f, -0.4f, -0.32f, -0.72f, -0.72f, -0.72f)
                    path.b()
                    // The finished path data is attached to the builder together with the fill
                    // made from R0.A_2.b. This must happen before d() produces the result, or the
                    // result would lack the path.
                    X0.e_2.a_2.c(builder, path.a, fill)
                    icon = builder.d()
                    // The result is stored only after it is complete, so a later call never reads
                    // a half-built value from the cache.
                    t0.P_2.a = icon
                }
                // The same f1_2.b call with 48 and 12 is shared by ids 0, 1, 2, 10 and 12. Only
                // the first argument differs between them.
                f1_2.b(icon, null, null, 0L, composer, 48, 12)
                return unit
            }
            1 -> {
                receiver as String
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // Unlike id 0, this branch keeps no cache of its own and calls t0.l_2.a() on every
                // invocation.
                f1_2.b(t0.l_2.a(), null, null, 0L, composer, 48, 12)
                return unit
            }
            2 -> {
                receiver as String
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                f1_2.b(t0.t_2.a(), null, null, 0L, composer, 48, 12)
                return unit
            }
            3 -> {
                // From here on, the receiver type is d0.M_2 instead of String. Passing a String to
                // ids 3 to 9, 11 or 13 fails at this cast.
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // The integer is resolved through o1.f_2.a with the composer, and only the result
                // becomes P4_2.b's first argument. The other arguments stay at null, zero or
                // false, and 131070 is passed unchanged.
                P4_2.b(
                    o1.f_2.a(2131689522, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                return unit
            }
            4 -> {
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                P4_2.b(
                    o1.f_2.a(2131689634, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                return unit
            }
            5 -> {
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                P4_2.b(
                    o1.f_2.a(2131689633, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                return unit
            }
            6 -> {
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                P4_2.b(
                    o1.f_2.a(2131689821, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                return unit
            }
            7 -> {
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // Ids 7 and 8 run identical code with the same integer, so their two instances
                // render the same output.
                P4_2.b(
                    o1.f_2.a(2131689577, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                return unit
            }
            8 -> {
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                P4_2.b(
                    o1.f_2.a(2131689577, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                return unit
            }
            9 -> {
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                P4_2.b(
                    o1.f_2.a(2131689805, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                return unit
            }
            10 -> {
                receiver as String
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // This branch matches id 2 exactly, down to the t0.t_2.a() value and the 48 and 12
                // arguments.
                f1_2.b(t0.t_2.a(), null, null, 0L, composer, 48, 12)
                return unit
            }
            11 -> {
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // Ids 11 and 13 are the only branches that pass E1.h_2(3) in the tenth slot. They
                // also pass 130558 where the other P4_2.b branches pass 131070.
                P4_2.b(
                    o1.f_2.a(2131689635, composer), null, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 130558
                )
                return unit
            }
            12 -> {
                receiver as String
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // Id 12 is the only branch that uses t0.F_2.a(), and like ids 1 and 2 it fetches
                // the value on each call.
                f1_2.b(t0.F_2.a(), null, null, 0L, composer, 48, 12)
                return unit
            }
            else -> {
                // This branch is reached by id 13 (ButtonLabelK) and by any id outside 0 to 12. It
                // repeats id 11's body.
                receiver as d0.M_2
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                P4_2.b(
                    o1.f_2.a(2131689635, composer), null, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 130558
                )
                return unit
            }
        }
    }

    companion object {
        /**
         * There are fourteen instances, with ids 0 to 13 in declaration order. ButtonLabelH (id
         * 10) and ButtonLabelJ (id 12) run String-receiver branches that call f1_2.b, the same
         * shape as ids 1 and 2.
         */
        @JvmField val ScheduleIcon = ComposableLambdas(0)
        @JvmField val IconTwo = ComposableLambdas(1)
        @JvmField val IconThree = ComposableLambdas(2)
        @JvmField val ButtonLabelA = ComposableLambdas(3)
        @JvmField val ButtonLabelB = ComposableLambdas(4)
        @JvmField val ButtonLabelC = ComposableLambdas(5)
        @JvmField val ButtonLabelD = ComposableLambdas(6)
        @JvmField val ButtonLabelE = ComposableLambdas(7)
        @JvmField val ButtonLabelF = ComposableLambdas(8)
        @JvmField val ButtonLabelG = ComposableLambdas(9)
        @JvmField val ButtonLabelH = ComposableLambdas(10)
        @JvmField val ButtonLabelI = ComposableLambdas(11)
        @JvmField val ButtonLabelJ = ComposableLambdas(12)
        @JvmField val ButtonLabelK = ComposableLambdas(13)
    }
}
