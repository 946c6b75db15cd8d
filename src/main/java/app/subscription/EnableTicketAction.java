/*
 * Coroutine body that makes the MainViewModel header visible and then finishes without suspending.
 * create builds a new instance around a new continuation with the same view model, and invoke
 * calls create and then invokeSuspend with Unit.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class EnableTicketAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public EnableTicketAction(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance bound to its own continuation, and the input value is
        // ignored.
        return new EnableTicketAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableTicketAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown here, so the header only changes
        // on a normal start.
        ResultKt.throwOnFailure(result);
        this.viewModel.setHeaderVisible(true);
        return Unit.INSTANCE;
    }
}
