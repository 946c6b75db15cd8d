/*
 * Stores the arguments of one AnswerOptionsKt.showAnswerOptions call and repeats that call when
 * invoked with a composer, passing changed with bit 0 set through y0.R0_2.a.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;

public final class PremiumCardContent implements a7.e_2 {
    public final androidx.compose.ui.g_2 modifier;
    public final boolean enabled;
    public final MainViewModel viewModel;
    public final a7.c_2 callback;
    public final int changed;

    public PremiumCardContent(androidx.compose.ui.g_2 modifier, boolean enabled, MainViewModel mainViewModel, a7.c_2 callback, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.viewModel = mainViewModel;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The second invoke argument is cast to Integer and otherwise ignored.
        AnswerOptionsKt.showAnswerOptions(this.modifier, this.enabled, this.viewModel, this.callback, (y0.l_2) composer, y0.R0_2.a(this.changed | 1));
        return N6.A_2.a;
    }
}
