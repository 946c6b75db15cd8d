/*
 * Writes a captured string into the view model's InputState flow as the second argument of a copy
 * of the current value. invoke builds a fresh instance through create and runs invokeSuspend.
 * invokeSuspend reads, copies and compare-and-sets until the swap succeeds, without suspending.
 */
package app.viewmodel2;

import app.ui.state.InputState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SetTextOverlay extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Text stored into the state. A null value is passed on to the copy as is.
     */
    public final String f$text;
    public final MainViewModel viewModel;

    public SetTextOverlay(Continuation continuation, MainViewModel viewModel, String text) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$text = text;
    }

    /**
     * The value argument is ignored; the new instance keeps the same view model and text.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        SetTextOverlay setTextOverlay = new SetTextOverlay(continuation, this.viewModel, this.f$text);
        return setTextOverlay;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SetTextOverlay) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object value;
        final String text = this.f$text;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the result holds a failure, it is thrown here and the state stays unchanged.
        ResultKt.throwOnFailure(result);
        StateFlow stateFlow = this.viewModel.getPurchaseStateFlow();
        MutableStateFlow mutableState;
        // A failed compareAndSet means the value changed after getValue; the loop copies the newer
        // value, so edits from other writers are kept.
        do {
            mutableState = (MutableStateFlow) stateFlow;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet((InputState) value, InputState.copy$default((InputState) value, null, text, false, null, null, null, false, null, false, 509)));
        return Unit.INSTANCE;
    }
}
