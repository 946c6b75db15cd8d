/*
 * A two-argument composable body that, unless it takes the skip path, wraps a new
 * SupportPausedContent inside N3_2.a. The content is built from the view models and two state
 * holders. Shape d from i1_2.b(composer) and elevation v0.a_2.a are read on each run, with
 * G0.g_2.b keyed by 458693894.
 */
package app.paywall;

import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;

import v0.N3_2;
import v0.i1_2;

public final class PaywallSectionContent implements a7.e_2 {
    public final MainViewModel tracker;
    public final AuthViewModel config;
    public final y0.s0_2 selectedPlan;
    /**
     * State holder passed unchanged to SupportPausedContent alongside selectedPlan.
     */
    public final y0.s0_2 isLoading;

    public PaywallSectionContent(MainViewModel tracker, AuthViewModel config, y0.s0_2 selectedPlan, y0.s0_2 isLoading) {
        this.tracker = tracker;
        this.config = config;
        this.selectedPlan = selectedPlan;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.l_2 composer = (y0.l_2) obj;
        y0.m_2 composerImpl;
        // Skip test: the low two bits of the flags must equal 2 and D() must return true; any
        // other flag value rebuilds.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (y0.m_2) composer).D()) {
            composerImpl.T();
            return N6.A_2.a;
        }
        androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s());
        k0.a_2 shape = i1_2.b(composer).d;
        float tonalElevation = v0.a_2.a;
        N3_2.a(modifier, shape, 0L, 0L, tonalElevation, 0.0F, null, G0.g_2.b(458693894, new SupportPausedContent(tracker, config, selectedPlan, isLoading), composer), composer, 12582918, 108);
        return N6.A_2.a;
    }
}
