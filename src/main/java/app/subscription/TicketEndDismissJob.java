package app.subscription;

import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultUtils;
import app.suspend.SuspendLambda;
import app.viewmodel2.MainViewModel;

/**
 * Only logs "ticket_end_dismiss". Unlike TicketEndOptionJob, it leaves the ticket-end visibility
 * unchanged.
 */
public final class TicketEndDismissJob extends SuspendLambda implements BinaryFunction {
    public final MainViewModel viewModel;

    public TicketEndDismissJob(MainViewModel mainViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new TicketEndDismissJob(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TicketEndDismissJob job = (TicketEndDismissJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before logging, so if it throws, no event is recorded.
        ResultUtils.throwOnFailure(obj);
        this.viewModel.logAnalyticsEvent("ticket_end_dismiss");
        return Unit.INSTANCE;
    }
}
