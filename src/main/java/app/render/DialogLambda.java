/*
 * Re-invokes IconDialog.Content with every captured argument in constructor order and the
 * composer, so a field added to the constructor must also be forwarded here.
 */
package app.render;

import dialogs.IconDialog;

import y0.R0_2;
import y0.l_2;

public final class DialogLambda implements a7.e_2 {
    public final a7.a_2 onDismiss;
    public final String title;
    public final String message;
    public final X0.e_2 confirm;
    public final X0.e_2 cancel;
    public final boolean cancelable;
    public final a7.a_2 extra;
    public final int flags;
    public final int flagsTwo;

    public DialogLambda(a7.a_2 onDismiss, String title, String message, X0.e_2 confirm, X0.e_2 cancel, boolean cancelable, a7.a_2 extra, int flags, int flagsTwo) {
        this.onDismiss = onDismiss;
        this.title = title;
        this.message = message;
        this.confirm = confirm;
        this.cancel = cancel;
        this.cancelable = cancelable;
        this.extra = extra;
        this.flags = flags;
        this.flagsTwo = flagsTwo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Number) changedArg).getClass();
        // Only flags gets its lowest bit set (6 becomes 7). flagsTwo is passed exactly as
        // captured, and changedArg's value is discarded.
        int changed = R0_2.a(this.flags | 1);
        IconDialog.Content(this.onDismiss, this.title, this.message, this.confirm, this.cancel, this.cancelable, this.extra, composer, changed, this.flagsTwo);
        return N6.A_2.a;
    }
}
