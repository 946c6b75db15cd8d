/*
 * Runs the view model's pending success callback once, then resets it and raises the
 * restorePending flag. The order matters. The old callback runs before it is replaced. If it
 * throws, neither the replacement nor the flag assignment happens.
 */
package app.viewmodel2;

import app.camera.DefaultValueFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetViewModelState extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;

    public ResetViewModelState(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /**
     * Ignores the scope value and returns a new instance bound to the given continuation.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        ResetViewModelState resetViewModelState = new ResetViewModelState(this.viewModel, continuation);
        return resetViewModelState;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ResetViewModelState) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Invoked before the field is reassigned, so the callback that was pending when this
        // coroutine started is the one that runs.
        this.viewModel.onSuccessCallback.invoke();
        // Replacing the callback means a later run of this coroutine calls the new object, not the
        // one just invoked.
        this.viewModel.onSuccessCallback = new DefaultValueFactory(22);
        this.viewModel.restorePending = true;
        return Unit.INSTANCE;
    }
}
