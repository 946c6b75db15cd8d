package app.viewmodel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes $count into the tickets of the main UiState. The value is stored as
 * given, with no range check.
 */
public final class UpdateCounterState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $count;
    public final MainViewModel viewModel;

    /**
     * The count comes first here, unlike the boolean updaters, and create keeps this argument
     * order.
     */
    public UpdateCounterState(int i, Continuation continuation, MainViewModel mainViewModel) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$count = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateCounterState(this.$count, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateCounterState) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Negative counts pass through unchanged.
        this.viewModel.setTickets(this.$count);
        return Unit.INSTANCE;
    }
}
