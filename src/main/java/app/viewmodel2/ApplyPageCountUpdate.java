/*
 * Writes a page count into the view model's main UI state and then clears the trial flag, as a
 * coroutine that never suspends. invokeSuspend copies the current UiState with the count and a
 * flag derived from it, and publishes it by compareAndSet. Only after that publish succeeds does
 * it call setTrialActive(false).
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that stores a page count (and whether it is positive) in the main UI state.
public final class ApplyPageCountUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final int pageCount;

    public ApplyPageCountUpdate(int pageCount, Continuation continuation,
            MainViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.pageCount = pageCount;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyPageCountUpdate(pageCount, continuation, viewModel);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyPageCountUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume, in which case neither the count nor the trial flag changes.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<UiState> state = viewModel.getMainState();
        while (true) {
            UiState current = state.getValue();
            // The second value is derived from the first: a count of 3 gives true, while 0 or any
            // negative count gives false.
            UiState updated = UiState.copy(
                current, false, false, null, null, null, false, pageCount, pageCount > 0,
                false, null, false, false, false, false, false, null, null, false, null, null,
                false, null, false, false, false, false, false, 0, false, null, false, false,
                false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false,
                false, false, false, false, false, false, false, -193, -1, 63);
            if (state.compareAndSet(current, updated)) {
                // Uses break rather than return, so the trial flag is reset only once the state
                // write has gone through.
                break;
            }
        }
        viewModel.setTrialActive(false);
        return Unit.INSTANCE;
    }
}
