package app.viewmodel2;

import app.main.UiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes $count into an int field of the main UiState. The value is stored as
 * given, with no range check.
 */
public final class UpdateCounterState extends SuspendLambda implements Function2 {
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
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new UpdateCounterState(this.$count, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateCounterState) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        o7.L_2 mainState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        mainState = this.viewModel.getMainState();
        // Retry until the new state is swapped in atomically
        do {
            // Each retry rebuilds the copy from a fresh read, so the copy must stay free of side
            // effects. Negative counts pass through unchanged.
            obj2 = ((o7.d0_2) mainState).getValue();
        } while (!((o7.d0_2) mainState).i(obj2, UiState.copy$default((UiState) obj2, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, this.$count, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -131073, 63)));
        return Unit.INSTANCE;
    }
}
