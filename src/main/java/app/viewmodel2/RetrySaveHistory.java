/*
 * Removes a stored Historico entry through the view model, but only while a Firebase user is
 * signed in. invoke makes a fresh instance through create and runs invokeSuspend, which returns
 * Unit without suspending. The entry and the success callback are captured at construction and
 * passed through unchanged.
 */
package app.viewmodel2;

import br.com.velnodor.ajudaai.data.Historico;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RetrySaveHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Historico f$history;
    /**
     * Callback forwarded to deleteHistorico. Whether and when it runs depends on that method.
     */
    public final Function0<Unit> f$onSuccess;
    public final MainViewModel viewModel;

    public RetrySaveHistory(MainViewModel viewModel, Historico historico, Function0<Unit> onSuccess, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$history = historico;
        this.f$onSuccess = onSuccess;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        Continuation retrySaveHistory = new RetrySaveHistory(this.viewModel, this.f$history, this.f$onSuccess, continuation);
        return retrySaveHistory;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((RetrySaveHistory) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // With no signed-in user, nothing is deleted and the callback is never passed on, so the
        // caller gets no signal.
        if (this.viewModel.getFirebaseAuth().getCurrentUser() != null) {
            // Passes the entry's id and its image list so deleteHistorico can remove both.
            this.viewModel.deleteHistorico(this.f$history.getId(), this.f$history.getImagens(), this.f$onSuccess);
        }
        return Unit.INSTANCE;
    }
}
