/*
 * Sets one int field of the view model's main UiState to 3 as a coroutine body, leaving every
 * other field as it was. create clones the captured view model for each run and invoke starts it.
 * invokeSuspend makes the change through a read, copy, compareAndSet loop, retrying when another
 * writer changed the state between the read and the write.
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

public final class ResetCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel this$0;

    public ResetCounter(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetCounter(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetCounter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // The 3 in the argument list is the only new value. The other false, null and 0 arguments
        // are placeholders, and the trailing int masks mark every other field to keep its current
        // value, so a concurrent update to another field survives the retry.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 3,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -1073741825, -1, 63)));
        return Unit.INSTANCE;
    }
}
