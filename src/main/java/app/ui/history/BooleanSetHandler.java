/*
 * Takes a Boolean, sets flag to true, then passes a job to l7.G_2.z along with scope. The job
 * carries the view model, the Historico, that Boolean and flag. kind 0 builds a HistoryToggleJob,
 * and any other kind builds a ToggleFavoriteJob.
 */
package app.ui.history;

import app.historico.ui.ToggleFavoriteJob;
import app.viewmodel2.MainViewModel;
import br.com.velnodor.ajudaai.data.Historico;

import y0.s0_2;

public final class BooleanSetHandler implements a7.c_2 {
    public final s0_2 flag;
    public final Historico historico;
    public final int kind;
    public final MainViewModel navigator;
    public final l7.E_2 scope;

    public BooleanSetHandler(l7.E_2 coroutineScope, s0_2 mutableState, MainViewModel mainViewModel, Historico historico2, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.flag = mutableState;
        this.navigator = mainViewModel;
        this.historico = historico2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a Boolean; any other type fails this cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                this.flag.setValue(true);
                l7.G_2.z(this.scope, null, null, new HistoryToggleJob(this.navigator, this.historico, booleanValue, this.flag, null), 3);
                return N6.A_2.a;
            default:
                this.flag.setValue(true);
                l7.G_2.z(this.scope, null, null, new ToggleFavoriteJob(this.navigator, this.historico, booleanValue, this.flag, null), 3);
                return N6.A_2.a;
        }
    }
}
