/*
 * Twelve shared instances of one two-argument callback, each choosing by its variant number what
 * to emit through the composer passed as the first argument. Every call takes the same path. If
 * the low two bits of the second argument equal 2 and the composer's D() returns true, only T()
 * runs. Otherwise the chosen case calls f1_2.b or P4_2.b with a value from o1.f_2.a(id, composer).
 * Four cases (6, 8, 10 and default) build an e_2 object with a builder on first use and store it
 * in a static field of a t0 class, so later calls reuse that same object.
 */
package app.subscription;

import R0.f0_2;
import X0.e_2;
import X0.f_2;
import v0.P4_2;
import v0.f1_2;
import y0.l_2;
import y0.m_2;

/**
 * The variant field alone selects the switch case in invoke; the constant names play no part in
 * what gets emitted.
 */
public final class IconLambda implements a7.e_2 {
    /**
     * Each constant's constructor argument is the case it runs. For example, EditIcon is built
     * with 2 and so runs case 2, the one case that calls P4_2.b with no image argument.
     */
    public static final IconLambda PreviewIcon = new IconLambda(0);
    public static final IconLambda ShareIcon = new IconLambda(1);
    public static final IconLambda EditIcon = new IconLambda(2);
    public static final IconLambda DeleteIcon = new IconLambda(3);
    public static final IconLambda InfoIcon = new IconLambda(4);
    public static final IconLambda HelpIcon = new IconLambda(5);
    public static final IconLambda MicIcon = new IconLambda(6);
    public static final IconLambda AddIcon = new IconLambda(7);
    public static final IconLambda CameraIcon = new IconLambda(8);
    public static final IconLambda CloseIcon = new IconLambda(9);
    public static final IconLambda SaveIcon = new IconLambda(10);
    public static final IconLambda RemoveIcon = new IconLambda(11);
    /**
     * Read only by the switch in invoke. Values 0 to 10 have their own cases; 11, and any other
     * value such as -1 or 12, run the default case.
     */
    public final int variant;

    /**
     * The constructor is public and accepts any int, so callers can build instances beyond the
     * twelve constants; unmatched numbers behave like RemoveIcon.
     */
    public IconLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The same unit object is returned whatever the case, because every case ends in break and
        // falls through to the single return at the end.
        N6.A_2 unit = N6.A_2.a;
        switch (this.variant) {
            case 0: {
                l_2 composer = (l_2) obj;
                // Skip test shared by all twelve cases. With obj2 = 6, 6 & 3 = 2, so D() is
                // consulted. With obj2 = 7, 7 & 3 = 3, so the element is emitted whatever D()
                // would return.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        // The break after T() leaves the switch before anything is emitted; the
                        // method still returns unit.
                        composerImpl.T();
                        break;
                    }
                }
                // Every f1_2.b call in this class has the same trailing shape, null, 0L, composer,
                // 0, 12; only the first argument and the resource id differ between cases.
                f1_2.b(t0.T_2.a(), o1.f_2.a(2131689871, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 1: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                f1_2.b(t0.o_2.a(), o1.f_2.a(2131689890, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 2: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // The only value passed here is the looked-up one; every other parameter gets
                // null, zero or false, and the final int 131070 is passed through unchanged.
                P4_2.b(o1.f_2.a(2131689959, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }

            case 3: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Cases 3 and 7 pass the same t0.n_2.a() object but different ids, 2131689592 and
                // 2131689858, so they differ only in the looked-up value.
                f1_2.b(t0.n_2.a(), o1.f_2.a(2131689592, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 4: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Case 4 draws its object from t0.b_2.a(), while case 5 below takes its object
                // from q0.h_2.a() rather than a t0 class.
                f1_2.b(t0.b_2.a(), o1.f_2.a(2131689499, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 5: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                f1_2.b(q0.h_2.a(), o1.f_2.a(2131690057, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 6: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Build the icon once and cache it
                e_2 icon = t0.E_2.a;
                // Only a call that finds t0.E_2.a still null runs the building block. The result
                // is assigned to the field at the end of the block, so every later call skips
                // straight to f1_2.b with the stored object.
                if (icon == null) {
                    // The builder receives the name string, four 24.0f sizes, then 0L, 0, false
                    // and 96; the same argument list is used for all four built objects.
                    e_2.a_2 builder = new e_2.a_2("Rounded.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = X0.s_2.a;
                    f0_2 fill = new f0_2(R0.A_2.b);
                    // The path object comes back from a call that is also given the starting pair
                    // 12.0f, 14.0f; all later calls in this block append to it.
                    f_2 path = com.google.android.recaptcha.internal.a_2.c(12.0f, 14.0f);
                    path.d(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                    path.g(15.0f, 5.0f);
                    path.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                    path.k(9.0f, 3.34f, 9.0f, 5.0f);
                    path.n(6.0f);
                    path.d(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                    // Two runs of calls go into one path object, each closed by b(); the second
                    // run starts at i(17.91f, 11.0f).
                    path.b();
                    path.i(17.91f, 11.0f);
                    path.d(-0.49f, 0.0f, -0.9f, 0.36f, -0.98f, 0.85f);
                    path.c(16.52f, 14.2f, 14.47f, 16.0f, 12.0f, 16.0f);
                    path.l(-4.52f, -1.8f, -4.93f, -4.15f);
                    path.d(-0.08f, -0.49f, -0.49f, -0.85f, -0.98f, -0.85f);
                    path.d(-0.61f, 0.0f, -1.09f, 0.54f, -1.0f, 1.14f);
                    path.d(0.49f, 3.0f, 2.89f, 5.35f, 5.91f, 5.78f);
                    path.g(11.0f, 20.0f);
                    path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.l(1.0f, -0.45f, 1.0f, -1.0f);
                    path.n(-2.08f);
                    path.d(3.02f, -0.43f, 5.42f, -2.78f, 5.91f, -5.78f);
                    path.d(0.1f, -0.6f, -0.39f, -1.14f, -1.0f, -1.14f);
                    path.b();

                    // The finished path.a is added to the builder together with the fill. This
                    // must happen before builder.d(), or the built object would not contain the
                    // path.
                    e_2.a_2.c(builder, path.a, fill);

                    // d() produces the e_2 object. Because it is stored in a static field, any
                    // other code reading t0.E_2.a gets this same instance.
                    icon = builder.d();
                    t0.E_2.a = icon;
                }

                f1_2.b(icon, o1.f_2.a(2131689846, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 7: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                f1_2.b(t0.n_2.a(), o1.f_2.a(2131689858, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 8: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Case 8 caches in t0.k.a and, unlike the other built cases, adds two separate
                // paths, each with its own f0_2 fill made from the same color value.
                e_2 icon = t0.k.a;
                if (icon == null) {
                    e_2.a_2 builder = new e_2.a_2("Rounded.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = X0.s_2.a;
                    long color = R0.A_2.b;
                    f0_2 innerFill = new f0_2(color);
                    f_2 innerPath = new f_2();
                    innerPath.i(12.0f, 12.0f);
                    innerPath.j(-3.0f, 0.0f);
                    innerPath.a(3.0f, 3.0f, 6.0f);
                    innerPath.a(3.0f, 3.0f, -6.0f);

                    // The inner path is added to the builder before the outer one. The order of
                    // these c() calls is the order the parts are held in the built object.
                    e_2.a_2.c(builder, innerPath.a, innerFill);

                    // A new f0_2 is created rather than reusing innerFill, though both come from
                    // the same color value.
                    f0_2 outerFill = new f0_2(color);
                    f_2 outerPath = new f_2();
                    outerPath.i(20.0f, 4.0f);
                    outerPath.f(-3.17f);
                    outerPath.h(-1.24f, -1.35f);
                    outerPath.d(-0.37f, -0.41f, -0.91f, -0.65f, -1.47f, -0.65f);
                    outerPath.g(9.88f, 2.0f);
                    outerPath.d(-0.56f, 0.0f, -1.1f, 0.24f, -1.48f, 0.65f);
                    outerPath.g(7.17f, 4.0f);
                    outerPath.g(4.0f, 4.0f);
                    outerPath.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    outerPath.n(12.0f);
                    outerPath.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    outerPath.f(16.0f);
                    outerPath.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    outerPath.g(22.0f, 6.0f);
                    outerPath.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    outerPath.b();
                    outerPath.i(12.0f, 17.0f);
                    outerPath.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                    outerPath.l(2.24f, -5.0f, 5.0f, -5.0f);
                    outerPath.l(5.0f, 2.24f, 5.0f, 5.0f);
                    outerPath.l(-2.24f, 5.0f, -5.0f, 5.0f);
                    outerPath.b();

                    e_2.a_2.c(builder, outerPath.a, outerFill);

                    icon = builder.d();
                    t0.k.a = icon;
                }

                // Cases 7, 8 and 9 all pass resource id 2131689858, so these three differ only in
                // the first argument.
                f1_2.b(icon, o1.f_2.a(2131689858, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 9: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                f1_2.b(t0.m_2.a(), o1.f_2.a(2131689858, composer), null, 0L, composer, 0, 12);
                break;
            }

            case 10: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Cached in t0.O_2.a. The single path holds three runs, each closed by b(),
                // starting at (17.59, 3.59), (12, 19) and (13, 9).
                e_2 icon = t0.O_2.a;
                if (icon == null) {
                    e_2.a_2 builder = new e_2.a_2("Rounded.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = X0.s_2.a;
                    f0_2 fill = new f0_2(R0.A_2.b);
                    f_2 path = com.google.android.recaptcha.internal.a_2.c(17.59f, 3.59f);
                    path.d(-0.38f, -0.38f, -0.89f, -0.59f, -1.42f, -0.59f);
                    path.g(5.0f, 3.0f);
                    path.d(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.n(14.0f);
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.f(14.0f);
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.g(21.0f, 7.83f);
                    path.d(0.0f, -0.53f, -0.21f, -1.04f, -0.59f, -1.41f);
                    path.h(-2.82f, -2.83f);
                    path.b();
                    path.i(12.0f, 19.0f);
                    path.d(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                    path.l(1.34f, -3.0f, 3.0f, -3.0f);
                    path.l(3.0f, 1.34f, 3.0f, 3.0f);
                    path.l(-1.34f, 3.0f, -3.0f, 3.0f);
                    path.b();
                    path.i(13.0f, 9.0f);
                    path.g(7.0f, 9.0f);
                    path.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                    path.l(0.9f, -2.0f, 2.0f, -2.0f);
                    path.f(6.0f);
                    path.d(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                    path.l(-0.9f, 2.0f, -2.0f, 2.0f);
                    path.b();

                    e_2.a_2.c(builder, path.a, fill);

                    icon = builder.d();
                    t0.O_2.a = icon;
                }

                f1_2.b(icon, o1.f_2.a(2131689848, composer), null, 0L, composer, 0, 12);
                break;
            }

            // Runs for variant 11 and for any number not matched above.
            default: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    m_2 composerImpl = (m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Cached in t0.M_2.a. Here the path object is created with new f_2() and
                // positioned by i(18.0f, 13.0f), instead of being returned by a helper call.
                e_2 icon = t0.M_2.a;
                if (icon == null) {
                    e_2.a_2 builder = new e_2.a_2("Rounded.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = X0.s_2.a;
                    f0_2 fill = new f0_2(R0.A_2.b);
                    f_2 path = new f_2();
                    path.i(18.0f, 13.0f);
                    path.e(6.0f);
                    path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                    path.l(0.45f, -1.0f, 1.0f, -1.0f);
                    path.f(12.0f);
                    path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path.l(-0.45f, 1.0f, -1.0f, 1.0f);
                    path.b();

                    e_2.a_2.c(builder, path.a, fill);

                    icon = builder.d();
                    t0.M_2.a = icon;
                }

                f1_2.b(icon, o1.f_2.a(2131689809, composer), null, 0L, composer, 0, 12);
                break;
            }
        }
        return unit;
    }
}
