/*
 * Writes a Boolean, received as the lambda's first argument, into MainViewModel's pending
 * PromptsState. invoke passes that Boolean to create, which stores it in the enabled field of a
 * new instance. invokeSuspend then copies it into the state through a compareAndSet loop.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.ui.state.PromptsState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetEnabledUpdate extends SuspendLambda implements BinaryFunction {

    /**
     * Not final and not set by the constructor: it stays false until create assigns it, so
     * invokeSuspend must run on an instance made by create.
     */
    public boolean enabled;
    public final MainViewModel viewModel;

    public SetEnabledUpdate(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is unboxed here, so a null Boolean throws NullPointerException before
        // any state is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((SetEnabledUpdate) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetEnabledUpdate setEnabledUpdate = new SetEnabledUpdate(this.viewModel, continuation);
        setEnabledUpdate.enabled = (Boolean) obj;
        return setEnabledUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getPendingState();
        Object value;
        // Rereads the state and retries until compareAndSet accepts the copy that carries z,
        // passed with the trailing number 55.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PromptsState.copy((PromptsState) value, null, null, null, z, false, false, 55)));
        return Unit.INSTANCE;
    }
}
