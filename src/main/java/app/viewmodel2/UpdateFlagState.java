package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body that writes $enabled into one slot of the main UiState. It reads the current
 * state, builds a copy carrying the new value, and retries compareAndSet until no other writer has
 * changed the flow in between. Nothing is logged and the body never suspends; create carries only
 * the view model and flag forward.
 */
public final class UpdateFlagState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value placed in the copy; writing the same value the state already has still succeeds and
     * leaves an equal state.
     */
    public final boolean $enabled;
    public final MainViewModel viewModel;

    public UpdateFlagState(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, so each invocation works only from the captured view
        // model and flag.
        return new UpdateFlagState(continuation, this.viewModel, this.$enabled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateFlagState) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        MutableStateFlow mainState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once before the loop; every pass re-reads its current value rather than caching
        // one.
        mainState = this.viewModel.getMainState();
        // Retry until the new state is swapped in atomically
        do {
            // The trailing masks tell copy$default which arguments come from the current state
            // instead of the placeholders passed here.
            obj2 = mainState.getValue();
        } while (!mainState.compareAndSet(obj2, UiState.copy$default((UiState) obj2, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, this.$enabled, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -2049, 63)));
        return Unit.INSTANCE;
    }
}
