/*
 * Coroutine body that hides the ticket-end content through MainViewModel and then logs the
 * ticket_end_option_ad event through the same view model.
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

public final class TicketEndOptionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public TicketEndOptionJob(MainViewModel mainViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new TicketEndOptionJob(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TicketEndOptionJob job = (TicketEndOptionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        // The body's result is discarded, and invoke always returns Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // Visibility is cleared before logging, so the content is already hidden if logging
        // throws.
        mainViewModel.setTicketEndVisible(false);
        mainViewModel.logAnalyticsEvent("ticket_end_option_ad");
        return Unit.INSTANCE;
    }
}
