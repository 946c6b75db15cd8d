/*
 * Stores a captured SheetState into the view model's main UiState as a coroutine body. create
 * clones the view model and the SheetState for each run, invoke starts it, and invokeSuspend
 * performs the write. The write repeats a read, copy, compareAndSet cycle until no other writer
 * has changed the state between the read and the set, so their changes are kept.
 */
package app.viewmodel2;

import app.main.UiState;
import app.sheet.SheetState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetFilterValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState $value;
    public final MainViewModel this$0;

    /**
     * Arity 2 matches the (scope, continuation) call made through invoke. Here the view model and
     * value come before the continuation.
     */
    public SetFilterValue(MainViewModel mainViewModel, SheetState sheetState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = sheetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFilterValue(this.this$0, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetFilterValue) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // The SheetState goes into the third field of the copy. The remaining false, null and 0
        // arguments are placeholders that the trailing int masks mark as keep-current, so every
        // other field carries over unchanged from the value just read.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, this.$value, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -5, -1, 63)));
        return Unit.INSTANCE;
    }
}
