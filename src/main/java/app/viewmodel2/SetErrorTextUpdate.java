/*
 * Writes the captured $errorText string into MainViewModel's purchase InputState. create clones
 * the lambda with the same view model and text, and invoke runs the clone at once. invokeSuspend
 * replaces the state by compareAndSet, so a write that races with another InputState update is
 * retried rather than lost.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.ui.state.InputState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetErrorTextUpdate extends SuspendLambda implements BinaryFunction {

    public final MainViewModel this$0;
    /**
     * The text written on each run; it is set once, in the constructor.
     */
    public final String $errorText;

    public SetErrorTextUpdate(Continuation continuation, MainViewModel mainViewModel, String str) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$errorText = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetErrorTextUpdate(continuation, this.this$0, this.$errorText);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetErrorTextUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getPurchaseStateFlow();
        Object value;
        // $errorText is the eighth value passed to the copy, with the trailing number 383; the
        // other values are null or false.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, InputState.copy((InputState) value, null, null, false, null, null, null, false, this.$errorText, false, 383)));
        return Unit.INSTANCE;
    }
}
