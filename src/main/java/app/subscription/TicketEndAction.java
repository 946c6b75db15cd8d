/*
 * Coroutine body that, in order, sets the view model's restoring flag, tracks the ticket_end
 * trigger, clears the notified flag and logs ticket_end_option_premium, all without suspending.
 * create wraps the same view model in a new instance for each continuation, and invoke runs that
 * instance with Unit.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TicketEndAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public TicketEndAction(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TicketEndAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TicketEndAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any view model state changes, so a partial
        // update cannot happen through this path.
        ResultKt.throwOnFailure(result);
        MainViewModel mainViewModel = this.viewModel;
        mainViewModel.setRestoring(true);
        mainViewModel.trackTrigger("ticket_end");
        mainViewModel.setNotified(false);
        mainViewModel.logAnalyticsEvent("ticket_end_option_premium");
        return Unit.INSTANCE;
    }
}
