/*
 * One composable-style lambda class serves several call sites, with `kind` choosing which body
 * invoke runs and `captured` holding that body's input. Every branch first checks the change flags
 * passed in `changedArg`. When their low two bits equal 2 and the composer's D() returns true, it
 * calls T() and emits nothing. Kinds 0 to 2 pass a string (a CamTab title, text from an n3_2, or a
 * raw String) to P4_2.b. Kind 3 renders a B3_2, and kind 4 builds a remembered click handler on
 * the view model. Any other kind draws an icon chosen by subscription state.
 */
package app.camera;

import app.ads.AdComposablesFinal;

import app.viewmodel2.MainViewModel;

import br.com.velnodor.ajudaai.data.SubscriptionState;

import R0.f0_2;

import v0.B3_2;
import v0.P4_2;
import v0.b1_2;
import v0.f1_2;
import v0.i1_2;
import v0.n3_2;

import y0.P1_2;

public final class ComposeLambdaWrapper implements a7.e_2 {
    // selects which composable body invoke runs
    public final int kind;
    /**
     * Its runtime type must match what the `kind` branch casts it to: CamTab, n3_2, String, B3_2,
     * MainViewModel or P1_2. A mismatch throws ClassCastException inside invoke.
     */
    public final Object captured;

    public ComposeLambdaWrapper(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        N6.A_2 unit = N6.A_2.a;
        Object captured = this.captured;
        switch (this.kind) {
            case 0: {
                y0.l_2 composer = (y0.l_2) composerArg;
                // Bits 0 and 1 of the change flags are masked off; a value of 2 combined with D()
                // being true sends control to T() and skips the body.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                P4_2.b(((CamTab) captured).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 1: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Unlike case 0, this passes a color taken from field q of i1_2.a(composer), which
                // is why its final argument is 131066 rather than 131070.
                P4_2.b(((n3_2) captured).b().a(), null, i1_2.a(composer).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                break;
            }
            case 2: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // The color is derived by R0.A_2.b from field i of i1_2.a(composer) with a factor
                // of 0.8F. It is read on every run, so it follows whatever i1_2.a returns for the
                // current composer.
                long color = R0.A_2.b(i1_2.a(composer).i, 0.8F);
                P4_2.b((String) captured, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                break;
            }
            case 3: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                I7.b_2.a((B3_2) captured, composer, 6);
                break;
            }
            case 4: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Y with a fixed key and q(false) bracket a remember step. A new
                // ViewModelActions(18, ...) is built only when i(mainViewModel) reports a change
                // or N() returns the y0.l_2.a_2.a sentinel, and j0 stores it. Otherwise the stored
                // handler is reused, so repeated runs pass the same onClick instance to b1_2.b.
                y0.m_2 composerImpl = (y0.m_2) composer;
                composerImpl.Y(1782503289);
                MainViewModel mainViewModel = (MainViewModel) captured;
                boolean changed = composerImpl.i(mainViewModel);
                Object remembered = composerImpl.N();
                if (changed || remembered == y0.l_2.a_2.a) {
                    remembered = new ViewModelActions(18, mainViewModel);
                    composerImpl.j0(remembered);
                }
                a7.a_2 onClick = (a7.a_2) remembered;
                composerImpl.q(false);
                b1_2.b(onClick, null, false, null, null, AdComposablesFinal.iconButtonContent, composerImpl, 196608, 30);
                break;
            }
            // Every kind other than 0 to 4 lands here, not only 5, so captured must then be a P1_2
            // holding a SubscriptionState.
            default: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // The state is read through getValue on each run, so a change in the holder
                // selects a different icon the next time this body runs.
                SubscriptionState subscriptionState = (SubscriptionState) ((P1_2) captured).getValue();
                X0.e_2 imageVector;
                switch (subscriptionState) {
                    case SUBSCRIPTION_STATE_UNSPECIFIED:
                        imageVector = t0.B_2.a();
                        break;
                    case SUBSCRIPTION_STATE_PENDING:
                        // The built vector is kept in the static field t0.z.a. Only the first
                        // PENDING render runs the path builder below, and later renders reuse the
                        // stored vector.
                        X0.e_2 cachedVector = t0.z.a;
                        if (cachedVector != null) {
                            imageVector = cachedVector;
                            break;
                        } else {
                            // build the hourglass icon once and cache it
                            X0.e_2.a_2 imageVectorBuilder = new X0.e_2.a_2("Rounded.HourglassTop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = X0.s_2.a;
                            f0_2 colorFilterHolder = new f0_2(R0.A_2.b);
                            X0.f_2 pathBuilder = com.google.android.recaptcha.internal.a_2.c(8.0f, 2.0f);
                            pathBuilder.c(6.9f, 2.0f, 6.0f, 2.9f, 6.0f, 4.0f);
                            pathBuilder.h(0.01f, 3.18f);
                            pathBuilder.d(0.0f, 0.53f, 0.21f, 1.03f, 0.58f, 1.41f);
                            pathBuilder.g(10.0f, 12.0f);
                            pathBuilder.h(-3.41f, 3.43f);
                            pathBuilder.d(-0.37f, 0.37f, -0.58f, 0.88f, -0.58f, 1.41f);
                            pathBuilder.g(6.0f, 20.0f);
                            pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.f(8.0f);
                            pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.n(-3.16f);
                            pathBuilder.d(0.0f, -0.53f, -0.21f, -1.04f, -0.58f, -1.41f);
                            pathBuilder.g(14.0f, 12.0f);
                            pathBuilder.h(3.41f, -3.4f);
                            pathBuilder.c(17.79f, 8.22f, 18.0f, 7.71f, 18.0f, 7.18f);
                            pathBuilder.m(4.0f);
                            pathBuilder.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.e(8.0f);
                            pathBuilder.b();
                            pathBuilder.i(16.0f, 16.91f);
                            pathBuilder.m(19.0f);
                            pathBuilder.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                            pathBuilder.e(9.0f);
                            pathBuilder.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                            pathBuilder.n(-2.09f);
                            pathBuilder.d(0.0f, -0.27f, 0.11f, -0.52f, 0.29f, -0.71f);
                            pathBuilder.g(12.0f, 12.5f);
                            pathBuilder.h(3.71f, 3.71f);
                            pathBuilder.c(15.89f, 16.39f, 16.0f, 16.65f, 16.0f, 16.91f);
                            pathBuilder.b();
                            // The finished path list is added to the builder together with
                            // colorFilterHolder. The cache field is assigned only after d()
                            // returns the vector, so a failure while building leaves the cache
                            // null and the next render retries.
                            X0.e_2.a_2.c(imageVectorBuilder, pathBuilder.a, colorFilterHolder);
                            imageVector = imageVectorBuilder.d();
                            t0.z.a = imageVector;
                            break;
                        }
                    case SUBSCRIPTION_STATE_ACTIVE:
                        imageVector = t0.r_2.a();
                        break;
                    case SUBSCRIPTION_STATE_PAUSED:
                        imageVector = t0.F_2.a();
                        break;
                    case SUBSCRIPTION_STATE_IN_GRACE_PERIOD:
                        imageVector = t0.s_2.a();
                        break;
                    case SUBSCRIPTION_STATE_ON_HOLD:
                        imageVector = t0.f_2.a();
                        break;
                    case SUBSCRIPTION_STATE_CANCELED:
                        imageVector = t0.n_2.a();
                        break;
                    // CANCELED and EXPIRED share the same icon source, t0.n_2.a().
                    case SUBSCRIPTION_STATE_EXPIRED:
                        imageVector = t0.n_2.a();
                        break;
                    default:
                        // This is reached only for a SubscriptionState constant that none of the
                        // cases above name.
                        throw new C5.u_2(false);
                }
                // Whichever vector was chosen goes to f1_2.b with the composer and fixed flags 48
                // and 12.
                f1_2.b(imageVector, null, null, 0L, composer, 48, 12);
                break;
            }
        }
        return unit;
    }
}
