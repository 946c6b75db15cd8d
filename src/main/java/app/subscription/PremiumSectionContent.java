/*
 * Keeps the eleven arguments of one AnswerScreens.SaveAnswerForm call and replays that call when
 * invoked with a composer. The arguments are two flags, two a7.a_2 actions, four a7.c_2 callbacks,
 * two strings and a changed mask.
 */
package app.subscription;

public final class PremiumSectionContent implements a7.e_2 {
    public final boolean firstFlag;
    public final a7.a_2 firstAction;
    public final a7.c_2 firstCallback;
    public final a7.a_2 secondAction;
    public final boolean secondFlag;
    public final a7.c_2 secondCallback;
    public final String firstText;
    public final String secondText;
    public final a7.c_2 thirdCallback;
    public final a7.c_2 fourthCallback;
    public final int changed;

    public PremiumSectionContent(boolean firstFlag, a7.a_2 firstAction, a7.c_2 firstCallback, a7.a_2 secondAction, boolean secondFlag, a7.c_2 secondCallback, String firstText, String secondText, a7.c_2 thirdCallback, a7.c_2 fourthCallback, int changed) {
        this.firstFlag = firstFlag;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondAction = secondAction;
        this.secondFlag = secondFlag;
        this.secondCallback = secondCallback;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Arguments keep the constructor order. The second invoke argument is only cast to
        // Integer, and changed reaches y0.R0_2.a with bit 0 forced on, so 0 becomes 1.
        AnswerScreens.SaveAnswerForm(this.firstFlag, this.firstAction, this.firstCallback, this.secondAction, this.secondFlag, this.secondCallback, this.firstText, this.secondText, this.thirdCallback, this.fourthCallback, (y0.l_2) composer, y0.R0_2.a(this.changed | 1));
        return N6.A_2.a;
    }
}
