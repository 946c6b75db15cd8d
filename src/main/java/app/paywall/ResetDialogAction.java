/*
 * Confirm handler for a dialog. It hides the dialog by setting showDialog to false, runs the
 * Function0 currently held in onConfirm, then replaces that held value with a new
 * DefaultValueFactory(22). Every kind branch performs the same three steps, so kind does not
 * change the result.
 */
package app.paywall;

import androidx.compose.runtime.MutableState;
import app.camera.DefaultValueFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetDialogAction implements Function0 {
    /**
     * Picks a branch in invoke, but the three branches are identical.
     */
    public final int kind;
    public final MutableState showDialog;
    public final MutableState onConfirm;

    public ResetDialogAction(MutableState showDialog, MutableState onConfirm, int kind) {
        this.kind = kind;
        this.showDialog = showDialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Hidden first, so the dialog closes even if the stored callback throws; in that
                // case the held callback is not replaced.
                showDialog.setValue(Boolean.FALSE);
                ((Function0) onConfirm.getValue()).invoke();
                // Because this runs after the call, a second invocation runs the
                // DefaultValueFactory(22) rather than the original callback again.
                onConfirm.setValue(new DefaultValueFactory(22));
                return Unit.INSTANCE;
            }
            case 1: {
                showDialog.setValue(Boolean.FALSE);
                ((Function0) onConfirm.getValue()).invoke();
                onConfirm.setValue(new DefaultValueFactory(22));
                return Unit.INSTANCE;
            }
            default: {
                showDialog.setValue(Boolean.FALSE);
                ((Function0) onConfirm.getValue()).invoke();
                onConfirm.setValue(new DefaultValueFactory(22));
                return Unit.INSTANCE;
            }
        }
    }
}
