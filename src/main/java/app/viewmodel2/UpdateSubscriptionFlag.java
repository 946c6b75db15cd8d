package app.viewmodel2;

import app.ui.state.AnswerState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body that writes $enabled into the fourth field of the view model's AnswerState held
 * in historicoState. It uses the same read, copy and compareAndSet retry loop as the other
 * updaters, so a concurrent change forces a fresh copy. The body returns Unit and logs nothing.
 */
public final class UpdateSubscriptionFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fourth argument to AnswerState.copy; written as given whether or not it differs from the
     * current value.
     */
    public final boolean $enabled;
    public final MainViewModel viewModel;

    public UpdateSubscriptionFlag(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Only the view model and flag are carried over; the scope argument is unused.
        return new UpdateSubscriptionFlag(continuation, this.viewModel, this.$enabled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateSubscriptionFlag) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        MutableStateFlow historicoState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Target flow for both the reads and the swap in this body.
        historicoState = this.viewModel.getHistoricoState();
        // Retry until the new state is swapped in atomically
        do {
            // Each failed swap restarts from the newest AnswerState, so other fields set meanwhile
            // are preserved.
            obj2 = historicoState.getValue();
        } while (!historicoState.compareAndSet(obj2, AnswerState.copy((AnswerState) obj2, null, null, false, this.$enabled, false, false, null, 119)));
        return Unit.INSTANCE;
    }
}
