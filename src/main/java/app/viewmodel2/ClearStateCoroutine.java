/*
 * Writes the captured key string into one field of the view model's main UiState flow. invoke
 * builds a fresh instance through create and runs invokeSuspend. invokeSuspend loops on read, copy
 * and compareAndSet until its own copy is the one stored, then returns Unit without suspending.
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

public final class ClearStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final String key;

    public ClearStateCoroutine(Continuation continuation, MainViewModel viewModel, String key) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCoroutine(continuation, this.viewModel, this.key);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ClearStateCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the flow is read.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.getMainState();
        // compareAndSet fails when another writer stored a new UiState after getValue, so the loop
        // starts over from that newer value and keeps the other writer's change.
        while (true) {
            Object value = mutableStateFlow.getValue();
            UiState uiState = (UiState) value;
            // key is the only value taken from this object; it is passed as given, null included,
            // with no check here.
            Object copy = UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, key, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -2, 63);
            if (mutableStateFlow.compareAndSet(value, copy)) {
                return Unit.INSTANCE;
            }
        }
    }
}
