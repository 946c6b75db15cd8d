/*
 * Writes a captured string into the InputState held by the view model's purchase state flow, as a
 * coroutine body. create clones the view model and string for each run, invoke starts it, and
 * invokeSuspend makes the change with a read, copy, compareAndSet loop that retries whenever
 * another writer replaced the state in between.
 */
package app.viewmodel2;

import app.ui.state.InputState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetTextValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $value;
    public final MainViewModel this$0;

    /**
     * Parameter order is continuation, view model, string.
     */
    public SetTextValue(Continuation continuation, MainViewModel mainViewModel, String str) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTextValue(continuation, this.this$0, this.$value);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetTextValue) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InputState inputState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getPurchaseStateFlow();
        // The string is the sixth argument of the copy. The other null and false placeholders are
        // masked by 479, so those fields keep their current values and only the string field is
        // replaced.
        do {
            inputState = (InputState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(inputState, InputState.copy$default(inputState, null, null, false, null, null, this.$value, false, null, false, 479)));
        return Unit.INSTANCE;
    }
}
