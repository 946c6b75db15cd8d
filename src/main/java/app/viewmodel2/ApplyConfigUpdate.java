/*
 * Puts the given DrawerSection into the view model's main UI state from a one-shot coroutine.
 * create rebinds the captured view model and section to a new continuation, and invoke runs that
 * instance. invokeSuspend copies the current UiState with the section passed in and publishes it
 * by compareAndSet, retrying until no other writer has intervened.
 */
package app.viewmodel2;

import app.main.UiState;
import app.tabs.DrawerSection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that stores the selected drawer section in the main UI state.
public final class ApplyConfigUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    /**
     * Section handed to UiState.copy as given; create passes it to each new instance.
     */
    public final DrawerSection config;

    public ApplyConfigUpdate(MainViewModel viewModel, DrawerSection config,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyConfigUpdate(viewModel, config, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyConfigUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, leaving the state as it was.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<UiState> state = viewModel.getMainState();
        while (true) {
            UiState current = state.getValue();
            UiState updated = UiState.copy(
                current, false, false, null, null, null, false, 0, false, false, config,
                false, false, false, false, false, null, null, false, null, null, false, null,
                false, false, false, false, false, 0, false, null, false, false, false, false,
                false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null,
                false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -513, -1, 63);
            // Fails if the flow no longer equals current, as when another coroutine updated it
            // meanwhile. The next pass then copies from that newer value.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
