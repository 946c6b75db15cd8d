/*
 * Composable wrapper that forwards to one of five dialog functions chosen by kind. Each receives
 * the stored view model, the stored callback, the composer and a value computed from the stored
 * flags. The three-argument constructor fixes kind at 0, the support dialog. The four-argument one
 * takes kind directly: 1 to 3 pick the offers, support-paused and premium dialogs, and any other
 * value picks ConsentDialog.
 */
package app.paywall;

import app.viewmodel2.MainViewModel;

import app.ui.dialog.DialogKt;

public final class ScreenContentWrapper implements a7.e_2 {
    /**
     * 0 is the support dialog; 1, 2 and 3 pick offers, support-paused and premium; everything else
     * falls to the consent dialog.
     */
    public final int kind;
    public final MainViewModel tracker;
    public final a7.a_2 content;
    public final int flags;

    public ScreenContentWrapper(MainViewModel tracker, a7.a_2 content, int flags) {
        // This constructor can only produce the support-dialog case.
        this.kind = 0;
        this.tracker = tracker;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        y0.l_2 composer = (y0.l_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // flags | 1 sets the lowest bit before y0.R0_2.a is applied: flags 4 becomes 5,
                // and flags 5 stays 5.
                SupportDialogKt.showSupportDialog(y0.R0_2.a(flags | 1), tracker, this.content, composer);
                return N6.A_2.a;
            case 1: {
                int changed = y0.R0_2.a(flags | 1);
                a7.a_2 content = this.content;
                OffersDialogKt.OffersDialog(changed, tracker, content, composer);
                return N6.A_2.a;
            }
            case 2: {
                int changed = y0.R0_2.a(flags | 1);
                a7.a_2 content = this.content;
                SupportPausedDialogKt.SupportPausedDialog(changed, tracker, content, composer);
                return N6.A_2.a;
            }
            case 3: {
                int changed = y0.R0_2.a(flags | 1);
                a7.a_2 content = this.content;
                PremiumDialogKt.PremiumDialog(changed, tracker, content, composer);
                return N6.A_2.a;
            }
            // Reached for kind 4 and any other value outside 0 to 3.
            default: {
                int changed = y0.R0_2.a(flags | 1);
                a7.a_2 content = this.content;
                DialogKt.ConsentDialog(changed, tracker, content, composer);
                return N6.A_2.a;
            }
        }
    }

    /**
     * Takes the callback before the view model, the reverse of the other constructor, so callers
     * must match this order.
     */
    public ScreenContentWrapper(a7.a_2 content, MainViewModel tracker, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.tracker = tracker;
        this.flags = flags;
    }
}
