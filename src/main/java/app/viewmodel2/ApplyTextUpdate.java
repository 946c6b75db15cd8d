/*
 * Puts a text value into the view model's main UI state from a one-shot coroutine. The text
 * captured at construction passes through create to the running instance. invokeSuspend copies the
 * current UiState with it and publishes the result by compareAndSet, retrying whenever another
 * writer got there first.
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

// Coroutine that stores a text value in the main UI state.
public final class ApplyTextUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    /**
     * Passed to UiState.copy as given; create hands it to every new instance.
     */
    public final String text;

    public ApplyTextUpdate(Continuation continuation, MainViewModel viewModel, String text) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyTextUpdate(continuation, viewModel, text);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyTextUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, it is rethrown and the text is not stored.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<UiState> state = viewModel.getMainState();
        while (true) {
            UiState current = state.getValue();
            UiState updated = UiState.copy(
                current, false, false, null, null, null, false, 0, false, false, null, false,
                false, false, false, false, null, null, false, text, null, false, null, false,
                false, false, false, false, 0, false, null, false, false, false, false, false,
                false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false,
                false, null, false, false, null, null, false, false, false, false, false, false,
                false, false, false, -2097153, -1, 63);
            // Returns Unit only after a successful set. A false result restarts the loop from the
            // value the other writer left.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
