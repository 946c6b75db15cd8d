/*
 * Dispatches to one of three screens by arity, passing the stored flags with the lowest bit set.
 * Each branch casts the three stored Objects to the types that screen expects. Arity 0 builds
 * AlertContent from an a7.a_2 and two Strings, and arity 1 builds ImageCropList from a g_2, a
 * MainViewModel and a List. Every other arity builds PaywallScreen.
 */
package app.render;

import alerts.AlertContent;

import app.paywall.PaywallScreenKt;
import app.subscription.ImageCropListKt;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;

import java.util.List;

import y0.R0_2;
import y0.l_2;

public final class SwitchLambda implements a7.e_2 {
    public final int arity;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchLambda(int flags, int arity, Object first, Object second, Object third) {
        this.arity = arity;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Typed constructor for the paywall, where arity 2 falls to the default branch. stateKey is
     * stored in first because PaywallScreen takes it as its last argument.
     */
    public SwitchLambda(MainViewModel mainViewModel, AuthViewModel authState, a7.a_2 stateKey, int flags) {
        this.arity = 2;
        this.second = mainViewModel;
        this.third = authState;
        this.first = stateKey;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.arity) {
            case 0:
                l_2 composer = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed = R0_2.a(this.flags | 1);
                // Wrong object types for the chosen arity throw ClassCastException here rather
                // than at construction, since the generic constructor accepts any Objects.
                AlertContent.Content((a7.a_2) this.first, (String) this.second, (String) this.third, composer, changed);
                return N6.A_2.a;
            case 1:
                l_2 composer2 = (l_2) composerArg;
                ((Number) changedArg).getClass();
                int changed2 = R0_2.a(this.flags | 1);
                ImageCropListKt.ImageCropList((androidx.compose.ui.g_2) this.first, (MainViewModel) this.second, (List) this.third, composer2, changed2);
                return N6.A_2.a;
            default:
                l_2 composer3 = (l_2) composerArg;
                ((Number) changedArg).getClass();
                int changed3 = R0_2.a(this.flags | 1);
                PaywallScreenKt.PaywallScreen((MainViewModel) this.second, (AuthViewModel) this.third, (a7.a_2) this.first, composer3, changed3);
                return N6.A_2.a;
        }
    }
}
