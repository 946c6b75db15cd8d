/*
 * Stores a list of items in the view model's main UI state as a one-shot coroutine. The list
 * reference captured at construction goes through create to the running instance and is passed to
 * UiState.copy. The new state is published with a compareAndSet loop that retries when another
 * coroutine writes first.
 */
package app.viewmodel2;

import app.main.UiState;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that stores a list of items in the main UI state.
public final class ApplyItemsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    /**
     * This class makes no copy of the list before passing it on.
     */
    public final List items;

    public ApplyItemsUpdate(Continuation continuation, MainViewModel viewModel, List items) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyItemsUpdate(continuation, viewModel, items);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyItemsUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows on a failed resume before touching the state.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<UiState> state = viewModel.getMainState();
        while (true) {
            UiState current = state.getValue();
            UiState updated = UiState.copy(
                current, false, false, null, null, null, false, 0, false, false, null, false,
                false, false, false, false, null, null, false, null, null, false, null, false,
                false, false, false, false, 0, false, null, false, false, false, false, false,
                false, false, false, false, false, false, null, null, false, 0, 0.0f, items, false,
                false, null, false, false, null, null, false, false, false, false, false, false,
                false, false, false, -1, -524289, 63);
            // A false return means the state changed after it was read. The loop repeats with the
            // newer value until the set succeeds, then completes with Unit.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
