/*
 * Writes a timestamp into the main UiState as an int field paired with a flag telling whether it
 * is positive. invoke runs a fresh instance from create. invokeSuspend rethrows a failed resume
 * result, loops on read, copy and compareAndSet until its copy is stored, and returns Unit without
 * suspending.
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

public final class SetTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final long timestamp;

    public SetTimestampCoroutine(MainViewModel mainViewModel, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTimestampCoroutine(this.viewModel, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetTimestampCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getMainState();
        // Rebuilds from a fresh read until compareAndSet returns true.
        while (true) {
            Object value = mutableStateFlow.getValue();
            // Read once per pass; the field is final, so all passes agree.
            long timestamp = this.timestamp;
            // The cast keeps only the low 32 bits: 4294967297L stores 1, and 2147483648L stores
            // -2147483648 while the flag is still true. The flag is false for 0 and any negative
            // timestamp.
            Object copy = UiState.copy$default((UiState) value, false, false, null, null, null, false, (int) timestamp, timestamp > 0L, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -193, -1, 63);
            // A failed swap means another write landed first; the next pass copies that newer
            // state.
            if (mutableStateFlow.compareAndSet(value, copy)) {
                return Unit.INSTANCE;
            }
        }
    }
}
