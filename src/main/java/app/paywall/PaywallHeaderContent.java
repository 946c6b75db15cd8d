/*
 * A two-argument composable body that, unless it takes the skip path, wraps a new
 * SupportScreenContent inside N3_2.a. The SupportScreenContent gets all eight captured values,
 * including the onClose callback. Shape d from i1_2.b(composer) and elevation v0.a_2.a are read on
 * each run, and the nested content goes through G0.g_2.b under key 1465791303.
 */
package app.paywall;

import app.viewmodel2.MainViewModel;

import android.content.Context;

import java.util.Map;

import v0.N3_2;
import v0.i1_2;

import y0.P1_2;

public final class PaywallHeaderContent implements a7.e_2 {
    public final t1.c_2 navigator;
    public final Map prices;
    public final P1_2 titleStyle;
    public final l7.E_2 scope;
    public final Context context;
    public final MainViewModel tracker;
    public final P1_2 bodyStyle;
    /**
     * Passed straight through to SupportScreenContent; this class never calls it itself.
     */
    public final a7.a_2 onClose;

    public PaywallHeaderContent(t1.c_2 navigator, Map prices, P1_2 titleStyle, l7.E_2 scope, Context context, MainViewModel tracker, P1_2 bodyStyle, a7.a_2 onClose) {
        this.navigator = navigator;
        this.prices = prices;
        this.titleStyle = titleStyle;
        this.scope = scope;
        this.context = context;
        this.tracker = tracker;
        this.bodyStyle = bodyStyle;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.l_2 composer = (y0.l_2) obj;
        y0.m_2 composerImpl;
        // Skip test: the low two bits of the flags must equal 2 and D() must return true. With
        // flags 6 (6 & 3 = 2) it can skip; with flags 1 it always rebuilds.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (y0.m_2) composer).D()) {
            composerImpl.T();
            return N6.A_2.a;
        }
        androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s());
        k0.a_2 shape = i1_2.b(composer).d;
        float tonalElevation = v0.a_2.a;
        // Unlike the sibling bodies, the arguments start with the navigator and end with onClose,
        // matching SupportScreenContent's constructor order.
        N3_2.a(modifier, shape, 0L, 0L, tonalElevation, 0.0F, null, G0.g_2.b(1465791303, new SupportScreenContent(navigator, prices, titleStyle, scope, context, tracker, bodyStyle, onClose), composer), composer, 12582918, 108);
        return N6.A_2.a;
    }
}
