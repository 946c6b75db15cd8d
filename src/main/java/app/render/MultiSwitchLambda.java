/*
 * One callback type shared by eight single-action screens. The arity selects which function
 * receives the stored action, the composer, and the stored flags with the lowest bit set. Every
 * branch has the same shape, so adding a screen means adding a new case number. Renumbering an
 * existing case would route every existing construction with that arity to a different screen.
 */
package app.render;

import actions.ActionScreen;

import app.historico.ui.ConsultaPromptKt;
import app.subscription.AnswerScreens;
import app.ui.history.HistoryScreenKt;
import app.ui.history.HomeScreenKt;

import panels.ActionPanel;

import sheets.ActionSheet;

import y0.R0_2;
import y0.l_2;

public final class MultiSwitchLambda implements a7.e_2 {
    public final int arity;
    public final a7.a_2 action;
    public final int flags;

    /**
     * Arguments arrive as flags then arity, which is the reverse of the field order, so swapping
     * them selects a different screen without any error.
     */
    public MultiSwitchLambda(int flags, int arity, a7.a_2 action) {
        this.arity = arity;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Arity 0 goes to ActionScreen.Content, 1 to ActionSheet.Content, 2 to
        // android.support.v4.media.session.a_2.a, 3 to ActionPanel.Content, 4 to
        // AnswerScreens.DismissAnswerFooter, 5 to HistoryScreenKt.DismissibleDialog and 6 to
        // HomeScreenKt.ConsultaScreen. Anything else, including negative values, goes to
        // ConsultaPromptKt.ConsultaPrompt.
        switch (this.arity) {
            case 0:
                l_2 composer = (l_2) composerArg;
                ((Number) changedArg).intValue();
                // flags | 1 sets the lowest bit, so 2 becomes 3 and 3 stays 3. changedArg is read
                // only for its int value, which is then discarded.
                int changed = R0_2.a(this.flags | 1);
                ActionScreen.Content(this.action, composer, changed);
                return N6.A_2.a;
            case 1:
                l_2 composer2 = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = R0_2.a(this.flags | 1);
                ActionSheet.Content(this.action, composer2, changed2);
                return N6.A_2.a;
            case 2:
                l_2 composer3 = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed3 = R0_2.a(this.flags | 1);
                android.support.v4.media.session.a_2.a(this.action, composer3, changed3);
                return N6.A_2.a;
            case 3:
                l_2 composer4 = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed4 = R0_2.a(this.flags | 1);
                ActionPanel.Content(this.action, composer4, changed4);
                return N6.A_2.a;
            case 4:
                l_2 composer5 = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed5 = R0_2.a(this.flags | 1);
                AnswerScreens.DismissAnswerFooter(this.action, composer5, changed5);
                return N6.A_2.a;
            case 5:
                l_2 composer6 = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed6 = R0_2.a(this.flags | 1);
                HistoryScreenKt.DismissibleDialog(this.action, composer6, changed6);
                return N6.A_2.a;
            case 6:
                l_2 composer7 = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed7 = R0_2.a(this.flags | 1);
                HomeScreenKt.ConsultaScreen(this.action, composer7, changed7);
                return N6.A_2.a;
            default:
                l_2 composer8 = (l_2) composerArg;
                ((Number) changedArg).intValue();
                int changed8 = R0_2.a(this.flags | 1);
                ConsultaPromptKt.ConsultaPrompt(this.action, composer8, changed8);
                return N6.A_2.a;
        }
    }
}
