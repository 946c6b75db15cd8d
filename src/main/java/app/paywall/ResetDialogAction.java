package app.paywall;

import app.camera.DefaultValueFactory;

/**
 * Every kind runs the same three steps.
 */
public final class ResetDialogAction implements a7.a_2 {
    public final int kind;
    public final y0.s0_2 showDialog;
    public final y0.s0_2 onConfirm;

    public ResetDialogAction(y0.s0_2 showDialog, y0.s0_2 onConfirm, int kind) {
        this.kind = kind;
        this.showDialog = showDialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The dialog is hidden before onConfirm runs, so it stays hidden even if the
                // callback throws.
                showDialog.setValue(Boolean.FALSE);
                ((a7.a_2) onConfirm.getValue()).invoke();
                // The callback is replaced only after it returns, so a callback that throws stays
                // in place.
                onConfirm.setValue(new DefaultValueFactory(22));
                return N6.A_2.a;
            }
            case 1: {
                showDialog.setValue(Boolean.FALSE);
                ((a7.a_2) onConfirm.getValue()).invoke();
                onConfirm.setValue(new DefaultValueFactory(22));
                return N6.A_2.a;
            }
            default: {
                showDialog.setValue(Boolean.FALSE);
                ((a7.a_2) onConfirm.getValue()).invoke();
                onConfirm.setValue(new DefaultValueFactory(22));
                return N6.A_2.a;
            }
        }
    }
}
