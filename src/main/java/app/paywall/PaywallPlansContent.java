/*
 * A two-argument composable body that, unless it takes the skip path, wraps a new
 * PurchaseErrorContent inside N3_2.a. The PurchaseErrorContent gets all eight captured values.
 * Shape d from i1_2.b(composer) and elevation v0.a_2.a are read on each run, and the nested
 * content is passed through G0.g_2.b under the fixed key 532583521.
 */
package app.paywall;

import app.viewmodel2.MainViewModel;

import android.content.Context;

import java.util.Map;

import v0.N3_2;
import v0.i1_2;

import y0.P1_2;

public final class PaywallPlansContent implements a7.e_2 {
    public final t1.c_2 navigator;
    public final Map prices;
    /**
     * The same state holder given to PurchaseErrorContent as its selected-item argument.
     */
    public final y0.s0_2 selectedPlan;
    public final l7.E_2 scope;
    public final Context context;
    public final MainViewModel tracker;
    public final P1_2 titleStyle;
    public final P1_2 bodyStyle;

    public PaywallPlansContent(MainViewModel tracker, Context context, Map prices, l7.E_2 scope, t1.c_2 navigator, y0.s0_2 selectedPlan, P1_2 titleStyle, P1_2 bodyStyle) {
        this.navigator = navigator;
        this.prices = prices;
        this.selectedPlan = selectedPlan;
        this.scope = scope;
        this.context = context;
        this.tracker = tracker;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.l_2 composer = (y0.l_2) obj;
        y0.m_2 composerImpl;
        // Skip test: the low two bits of the flags must equal 2 and D() must return true. Flags 10
        // gives 10 & 3 = 2 and can skip; flags 3 always rebuilds.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (y0.m_2) composer).D()) {
            composerImpl.T();
            return N6.A_2.a;
        }
        androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s());
        k0.a_2 shape = i1_2.b(composer).d;
        float tonalElevation = v0.a_2.a;
        // The constants 12582918 and 108 are passed unchanged, and a fresh PurchaseErrorContent is
        // created on every run that does not skip.
        N3_2.a(modifier, shape, 0L, 0L, tonalElevation, 0.0F, null, G0.g_2.b(532583521, new PurchaseErrorContent(tracker, context, prices, scope, navigator, selectedPlan, titleStyle, bodyStyle), composer), composer, 12582918, 108);
        return N6.A_2.a;
    }
}
