/*
 * Coroutine body that asks MainViewModel to log the ticket_end_dismiss analytics event. Unlike
 * TicketEndOptionJob, it changes no visibility state.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.viewmodel2.MainViewModel;

public final class TicketEndDismissJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public TicketEndDismissJob(MainViewModel mainViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Only the view model reference is carried into each new instance.
        return new TicketEndDismissJob(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TicketEndDismissJob job = (TicketEndDismissJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Logging goes through the view model rather than through a FirebaseAnalytics reference
        // held here.
        this.viewModel.logAnalyticsEvent("ticket_end_dismiss");
        return Unit.INSTANCE;
    }
}
