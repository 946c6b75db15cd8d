/*
 * Wraps the subscription screen body. When invoked with a composer and a changed mask, it either
 * calls T on the composer or builds a modifier, reads a shape and an elevation, and passes them to
 * N3_2.a. The content block passed with them holds a SubscriptionContent built from the six stored
 * values.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;

import v0.N3_2;

public final class PremiumScreenContent implements a7.e_2 {
    public final MainViewModel viewModel;
    public final y0.s0_2 primaryState;
    public final y0.s0_2 secondaryState;
    public final l7.E_2 scope;
    public final v0.q_2 componentState;
    public final y0.s0_2 extraState;

    public PremiumScreenContent(MainViewModel mainViewModel, y0.s0_2 primaryState, y0.s0_2 secondaryState, l7.E_2 scope, v0.q_2 componentState, y0.s0_2 extraState) {
        this.viewModel = mainViewModel;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.scope = scope;
        this.componentState = componentState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.l_2 composer = (y0.l_2) composerArg;
        // Only the lowest two bits of the mask are tested. For example, 6 & 3 = 2 goes on to the
        // D() check, while 7 & 3 = 3 goes straight to the else branch.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((y0.m_2) composer).D()) {
            ((y0.m_2) composer).T();
        } else {
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s());
            k0.a_2 shape = v0.i1_2.b(composer).d;
            float elevation = v0.a_2.a;
            // The content block is built again on each pass through this branch and captures the
            // current field values.
            N3_2.a(modifier, shape, 0L, 0L, elevation, 0.0f, null, G0.g_2.b(159230629, new SubscriptionContent(this.viewModel, this.primaryState, this.secondaryState, this.scope, this.componentState, this.extraState), composer), composer, 12582918, 108);
        }
        return N6.A_2.a;
    }
}
