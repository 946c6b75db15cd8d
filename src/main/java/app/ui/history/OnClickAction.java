/*
 * Click action that passes the Historico to onConfirm when showDialog is true and otherwise flips
 * the Boolean in pending. In either case it then passes a callback built from block and index,
 * along with scope, to l7.G_2.z. kind 0 reads through HistoryScreenKt2.readFlag and builds a
 * DelayedIndexCallback. Any other kind reads through HistoricoItemKt.readFlag and builds a
 * DelayedInvokeSuspendLambda.
 */
package app.ui.history;

import app.historico.ui.DelayedInvokeSuspendLambda;
import app.historico.ui.HistoricoItemKt;
import br.com.velnodor.ajudaai.data.Historico;

import y0.s0_2;

public final class OnClickAction implements a7.a_2 {
    public final a7.e_2 block;
    public final Historico historico;
    public final int index;
    public final int kind;
    public final a7.c_2 onConfirm;
    public final s0_2 pending;
    public final l7.E_2 scope;
    public final boolean showDialog;

    public OnClickAction(boolean z, a7.c_2 unaryFunction, Historico historico2, l7.E_2 coroutineScope, s0_2 mutableState, a7.e_2 binaryFunction, int i, int i2) {
        this.kind = i2;
        this.showDialog = z;
        this.onConfirm = unaryFunction;
        this.historico = historico2;
        this.scope = coroutineScope;
        this.pending = mutableState;
        this.block = binaryFunction;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.showDialog) {
                    this.onConfirm.invoke(this.historico);
                } else {
                    s0_2 pending2 = this.pending;
                    // Writes the negation of the value read through readFlag, so false becomes
                    // true and true becomes false.
                    pending2.setValue(Boolean.valueOf(!HistoryScreenKt2.readFlag(pending2)));
                }
                l7.G_2.z(this.scope, null, null, new DelayedIndexCallback(this.block, this.index, null), 3);
                return N6.A_2.a;
            default:
                if (this.showDialog) {
                    this.onConfirm.invoke(this.historico);
                } else {
                    s0_2 pending3 = this.pending;
                    pending3.setValue(Boolean.valueOf(!HistoricoItemKt.readFlag(pending3)));
                }
                l7.G_2.z(this.scope, null, null, new DelayedInvokeSuspendLambda(this.block, this.index, null), 3);
                return N6.A_2.a;
        }
    }
}
