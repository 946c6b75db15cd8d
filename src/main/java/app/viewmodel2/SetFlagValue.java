/*
 * Sets one boolean field of the view model's main UiState from a captured value, run as a
 * coroutine body. create clones the view model and value for each run and invoke starts it.
 * invokeSuspend writes through a read, copy, compareAndSet loop that retries whenever another
 * writer changed the state after the read, so no concurrent update is lost.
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

public final class SetFlagValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $value;
    public final MainViewModel this$0;

    /**
     * Parameter order is continuation, view model, value, unlike the view-model-first order of
     * SetFontScale and SetFilterValue.
     */
    public SetFlagValue(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagValue(continuation, this.this$0, this.$value);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetFlagValue) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // this.$value replaces a single field of the copy. The other placeholder arguments are
        // covered by the trailing int masks, which keep their fields at the current values. A
        // failed compareAndSet means the state moved on, so the copy is rebuilt from the new
        // value.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, this.$value, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -536870913, -1, 63)));
        return Unit.INSTANCE;
    }
}
