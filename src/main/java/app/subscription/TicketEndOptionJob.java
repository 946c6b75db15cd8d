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
 * Hides the ticket-end prompt, then logs that the ad option was chosen.
 */
public final class TicketEndOptionJob extends SuspendLambda implements BinaryFunction {
    public final MainViewModel viewModel;

    public TicketEndOptionJob(MainViewModel mainViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new TicketEndOptionJob(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TicketEndOptionJob job = (TicketEndOptionJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // Hidden first, so the prompt stays hidden even if logging throws.
        mainViewModel.setTicketEndVisible(false);
        mainViewModel.logAnalyticsEvent("ticket_end_option_ad");
        return Unit.INSTANCE;
    }
}
