/*
 * No-argument action that sets flag to true, hands the Historico to the view model, calls onDone
 * with null, then launches an analytics coroutine in scope. kind 0 calls updateHistorico with a
 * HistoryClearAction of kind 0 and logs through DeleteAnswerAnalyticsCoroutine. Any other kind
 * launches RetrySaveHistory with a HistoryClearAction of kind 2 and logs through
 * DeleteAnswerLogger. Both HistoryClearActions get context and the same flag.
 */
package app.ui.history;

import app.historico.ui.DeleteAnswerLogger;
import app.viewmodel2.MainViewModel;
import app.viewmodel2.RetrySaveHistory;
import br.com.velnodor.ajudaai.data.Historico;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadHistoricoAction implements Function0 {
    public final FirebaseAnalytics analytics;
    public final Context context;
    public final MutableState flag;
    public final Historico historico;
    public final int kind;
    public final Function1 onDone;
    public final CoroutineScope scope;
    public final MainViewModel viewModel;

    public LoadHistoricoAction(MainViewModel mainViewModel, Historico historico2, Function1 unaryFunction, CoroutineScope coroutineScope, MutableState mutableState, Context context2, FirebaseAnalytics firebaseAnalytics, int i) {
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
                // flag is set before any of the work below is started.
                this.flag.setValue(true);
                HistoryClearAction historyClearAction = new HistoryClearAction(this.viewModel, this.context, this.flag, 0);
                this.viewModel.updateHistorico(this.historico, historyClearAction);
                this.onDone.invoke(null);
                // Launched in the caller's scope with an empty context, so logging follows that
                // scope's dispatcher and cancellation, not the view model's.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAnswerAnalyticsCoroutine(this.analytics, null));
                return Unit.INSTANCE;
            default:
                this.flag.setValue(true);
                MainViewModel mainViewModel = this.viewModel;
                HistoryClearAction historyClearAction2 = new HistoryClearAction(mainViewModel, this.context, this.flag, 2);
                // Runs in a scope from the view model on the IO dispatcher, not in this.scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RetrySaveHistory(mainViewModel, this.historico, historyClearAction2, null));
                // launch returns without waiting, so onDone can run before RetrySaveHistory
                // finishes.
                this.onDone.invoke(null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAnswerLogger(this.analytics, null));
                return Unit.INSTANCE;
        }
    }
}
