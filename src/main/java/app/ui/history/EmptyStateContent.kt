/*
 * Supplies four small composable contents chosen by contentId, each drawn with a label from a
 * string resource. Contents 0 and the default draw an icon from t0.q_2.a() or r0.b_2.a(). Content
 * 1 draws a camera vector that is built on first use and kept in the static slot r0.a_2.a. Content
 * 2 draws only text through P4_2.b. Every branch first checks the changed flags and may return
 * without drawing anything.
 */
package app.ui.history

import android.content.Context
import v0.P4_2
import v0.f1_2

class EmptyStateContent(val context: Context, val contentId: Int) : a7.e_2<y0.l_2, Int, N6.A_2> {

    override fun invoke(composer: y0.l_2, changed: Int): N6.A_2 {
        val unit = N6.A_2.a
        when (contentId) {
            0 -> {
                // Drawing is skipped only when the two low bits of changed equal 2 and
                // composerImpl.D() returns true, in which case T() is called instead. For example,
                // changed 6 gives 6 and 3 = 2 and may skip, while changed 7 gives 3 and always
                // draws.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                f1_2.b(t0.q_2.a(), context.getString(2131689593), null, 0L, composer, 0, 12)
                return unit
            }
            1 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                // Camera icon vector, built once and cached
                var cameraIcon = r0.a_2.a
                // r0.a_2.a is shared by every instance, so this build runs only while the slot is
                // null. Once the finished vector is stored back, later calls reuse it.
                if (cameraIcon == null) {
                    // The builder is given 24.0 for all four of its size arguments, so the
                    // coordinates below are in the same 24-unit range.
                    val builder = X0.e_2.a_2("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val black = R0.A_2.b
                    val lensFill = R0.f0_2(black)
                    val lensPath = X0.f_2()
                    // Two paths share the same black colour. Each is added to the builder by
                    // X0.e_2.a_2.c, and builder.d() then yields the value that gets cached.
                    lensPath.i(12.0f, 12.0f)
                    lensPath.j(-3.2f, 0.0f)
                    lensPath.a(3.2f, 3.2f, 6.4f)
                    lensPath.a(3.2f, 3.2f, -6.4f)
                    X0.e_2.a_2.c(builder, lensPath.a, lensFill)
                    val bodyFill = R0.f0_2(black)
                    val bodyPath = X0.f_2()
                    // This path has two parts, each opened by an i call (at 9,2 and at 12,17) and
                    // ended by b(). The second part lies 5 below the 12,12 point used by the first
                    // path.
                    bodyPath.i(9.0f, 2.0f)
                    bodyPath.g(7.17f, 4.0f)
                    bodyPath.g(4.0f, 4.0f)
                    bodyPath.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    bodyPath.n(12.0f)
                    bodyPath.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    bodyPath.f(16.0f)
                    bodyPath.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    bodyPath.g(22.0f, 6.0f)
                    bodyPath.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    bodyPath.f(-3.17f)
                    bodyPath.g(15.0f, 2.0f)
                    bodyPath.g(9.0f, 2.0f)
                    bodyPath.b()
                    bodyPath.i(12.0f, 17.0f)
                    bodyPath.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                    bodyPath.l(2.24f, -5.0f, 5.0f, -5.0f)
                    bodyPath.l(5.0f, 2.24f, 5.0f, 5.0f)
                    bodyPath.l(-2.24f, 5.0f, -5.0f, 5.0f)
                    bodyPath.b()
                    X0.e_2.a_2.c(builder, bodyPath.a, bodyFill)
                    cameraIcon = builder.d()
                    r0.a_2.a = cameraIcon
                }
                // Contents 1 and 2 use the same string resource, here as the icon call's text
                // argument and in content 2 as plain text.
                f1_2.b(cameraIcon, context.getString(2131689865), null, 0L, composer, 0, 12)
                return unit
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                val string = context.getString(2131689865)
                P4_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070)
                return unit
            }
            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as y0.m_2
                    if (composerImpl.D()) {
                        composerImpl.T()
                        return unit
                    }
                }
                f1_2.b(r0.b_2.a(), context.getString(2131689911), null, 0L, composer, 0, 12)
                return unit
            }
        }
    }
}
