/*
 * Stores a captured float into the view model's main UiState as a coroutine body. create clones
 * the view model and float for each run, invoke starts it, and invokeSuspend writes the value
 * through a read, copy, compareAndSet loop. The loop retries whenever another writer changed the
 * state between the read and the set, so concurrent updates to other fields are kept.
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

public final class SetFontScale extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float $value;
    public final MainViewModel this$0;

    /**
     * Arity 2 matches the (scope, continuation) call made through invoke.
     */
    public SetFontScale(MainViewModel mainViewModel, float f, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFontScale(this.this$0, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetFontScale) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // The float is written as given, with no range check here, so a negative or NaN value is
        // stored unchanged. The remaining placeholder arguments are masked by the trailing ints,
        // so every other field keeps its current value.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, this.$value, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -1, -262145, 63)));
        return Unit.INSTANCE;
    }
}
