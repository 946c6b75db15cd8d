/*
 * Sets a single boolean of the main UiState to enabled using the same read, copy and compareAndSet
 * loop as the other UiState setters here. create and invoke only rebuild and run a fresh instance.
 * invokeSuspend rethrows a failed resume, updates the flow and returns Unit with no suspension
 * point.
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

public final class SetBusyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean enabled;

    public SetBusyCoroutine(Continuation continuation, MainViewModel viewModel, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetBusyCoroutine(continuation, this.viewModel, this.enabled);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetBusyCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No cast is applied: the result of getMainState is used as a MutableStateFlow directly.
        MutableStateFlow mutableStateFlow = viewModel.getMainState();
        Object value;
        Object copy;
        do {
            // A fresh read on every pass, so a retry always copies the latest UiState rather than
            // the one that lost the race.
            value = mutableStateFlow.getValue();
            // enabled is the only value from this object; every other argument is a fixed literal,
            // identical across passes.
            copy = UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, enabled, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -5, 63);
        } while (!mutableStateFlow.compareAndSet(value, copy));
        return Unit.INSTANCE;
    }
}
