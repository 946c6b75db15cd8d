package app.viewmodel2;

import app.paywall.PremiumState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body that writes $enabled into the third field of the view model's PremiumState. It
 * loops reading the mutable plan state, copying it with the new value and calling compareAndSet
 * until the swap succeeds. No event is logged.
 */
public final class UpdateStateFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed as the third argument to PremiumState.copy; the other arguments are placeholders
     * governed by the mask.
     */
    public final boolean $enabled;
    public final MainViewModel viewModel;

    public UpdateStateFlag(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance so each launch carries its own captured flag.
        return new UpdateStateFlag(continuation, this.viewModel, this.$enabled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateStateFlag) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        MutableStateFlow planState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The mutable variant of the plan state, which provides compareAndSet.
        planState = this.viewModel.getMutablePlanState();
        // Retry until the new state is swapped in atomically
        do {
            // Re-reading here on each retry prevents overwriting a PremiumState another writer
            // just stored.
            obj2 = planState.getValue();
        } while (!planState.compareAndSet(obj2, PremiumState.copy((PremiumState) obj2, null, null, this.$enabled, false, false, false, false, false, false, false, false, false, null, null, null, 65531)));
        return Unit.INSTANCE;
    }
}
