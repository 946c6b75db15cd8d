package app.ui.history;

import app.historico.ui.DeleteAnswerLogger;
import app.viewmodel2.MainViewModel;
import app.viewmodel2.RetrySaveHistory;
import br.com.velnodor.ajudaai.data.Historico;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import y0.s0_2;

/**
 * Confirm action for an item. Kind 0 calls updateHistorico directly and logs through
 * DeleteAnswerAnalyticsCoroutine. Other kinds launch RetrySaveHistory in a scope taken from the
 * view model and log through DeleteAnswerLogger.
 */
public final class LoadHistoricoAction implements a7.a_2 {
    public final FirebaseAnalytics analytics;
    public final Context context;
    public final s0_2 flag;
    public final Historico historico;
    public final int kind;
    public final a7.c_2 onDone;
    public final l7.E_2 scope;
    public final MainViewModel viewModel;

    public LoadHistoricoAction(MainViewModel mainViewModel, Historico historico2, a7.c_2 unaryFunction, l7.E_2 coroutineScope, s0_2 mutableState, Context context2, FirebaseAnalytics firebaseAnalytics, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.historico = historico2;
        this.onDone = unaryFunction;
        this.scope = coroutineScope;
        this.flag = mutableState;
        this.context = context2;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag goes true first in both branches and is handed to HistoryClearAction.
                this.flag.setValue(true);
                HistoryClearAction historyClearAction = new HistoryClearAction(this.viewModel, this.context, this.flag, 0);
                this.viewModel.updateHistorico(this.historico, historyClearAction);
                // onDone always receives null. It runs after the work is handed off and before the
                // analytics launch.
                this.onDone.invoke(null);
                l7.G_2.z(this.scope, null, null, new DeleteAnswerAnalyticsCoroutine(this.analytics, null), 3);
                return N6.A_2.a;
            default:
                this.flag.setValue(true);
                MainViewModel mainViewModel = this.viewModel;
                HistoryClearAction historyClearAction2 = new HistoryClearAction(mainViewModel, this.context, this.flag, 2);
                // Runs in a scope from the view model on l7.O_2.b, not in this.scope.
                l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), l7.O_2.b, null, new RetrySaveHistory(mainViewModel, this.historico, historyClearAction2, null), 2);
                this.onDone.invoke(null);
                l7.G_2.z(this.scope, null, null, new DeleteAnswerLogger(this.analytics, null), 3);
                return N6.A_2.a;
        }
    }
}
