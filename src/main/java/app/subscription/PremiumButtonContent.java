/*
 * Holds the arguments of one AnswerScreens.FormulaContainsPanel call so the call can be repeated
 * with a composer. invoke passes every stored field through unchanged and adds the composer it
 * receives. It sends changed with its lowest bit set through y0.R0_2.a.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;

public final class PremiumButtonContent implements a7.e_2 {
    public final MainViewModel viewModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final e0.K_2 colorScheme;
    public final a7.c_2 firstCallback;
    public final boolean thirdFlag;
    public final a7.c_2 secondCallback;
    public final a7.c_2 thirdCallback;
    /**
     * Bit flags given at construction. invoke always ORs in 1, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    public PremiumButtonContent(MainViewModel mainViewModel, boolean firstFlag, boolean secondFlag, e0.K_2 colorScheme, a7.c_2 firstCallback, boolean thirdFlag, a7.c_2 secondCallback, a7.c_2 thirdCallback, int changed) {
        this.viewModel = mainViewModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.colorScheme = colorScheme;
        this.firstCallback = firstCallback;
        this.thirdFlag = thirdFlag;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The second invoke argument must be an Integer, but only the cast is checked and its
        // value is not used.
        AnswerScreens.FormulaContainsPanel(this.viewModel, this.firstFlag, this.secondFlag, this.colorScheme, this.firstCallback, this.thirdFlag, this.secondCallback, this.thirdCallback, (y0.l_2) composer, y0.R0_2.a(this.changed | 1));
        return N6.A_2.a;
    }
}
