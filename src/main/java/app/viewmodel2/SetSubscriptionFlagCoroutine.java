/*
 * Writes enabled into one boolean of the main UiState held by the view model. create and invoke
 * build and run a fresh instance. invokeSuspend rethrows a failed resume result, retries read,
 * copy and compareAndSet until its copy is stored, and returns Unit without suspending.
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

public final class SetSubscriptionFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean enabled;

    /**
     * Both captured values are fixed at construction and carried unchanged into every instance
     * made by create.
     */
    public SetSubscriptionFlagCoroutine(Continuation continuation, MainViewModel viewModel, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetSubscriptionFlagCoroutine(continuation, this.viewModel, this.enabled);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetSubscriptionFlagCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getMainState();
        // Rebuilds from a fresh read until compareAndSet returns true. All other arguments are
        // constant literals, so only enabled varies between runs.
        while (true) {
            Object value = mutableStateFlow.getValue();
            UiState uiState = (UiState) value;
            // The field is final, so rereading it on each pass still yields one value for the
            // whole loop.
            boolean enabled = this.enabled;
            Object copy = UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, enabled, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -4097, 63);
            // If a racing write stored a different UiState after getValue, this returns false and
            // the next pass copies that newer state, so its fields survive and only the one field
            // set here changes.
            if (mutableStateFlow.compareAndSet(value, copy)) {
                return Unit.INSTANCE;
            }
        }
    }
}
