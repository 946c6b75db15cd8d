/*
 * Sets the user type in MainViewModel's purchase InputState to UserType.USER. Unlike the other
 * updates here, it captures no value to write: every instance, whether made by the constructor or
 * by create, writes the same constant. The write goes through a compareAndSet loop that retries
 * when another writer changes InputState between the read and the write.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.ui.state.InputState;
import app.ui.state.UserType;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetUserTypeUpdate extends SuspendLambda implements BinaryFunction {
    /**
     * The only captured state; create passes it on to each clone.
     */
    public final MainViewModel this$0;

    public SetUserTypeUpdate(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        UserType userType = UserType.USER;
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserType userType = UserType.USER;
        return new SetUserTypeUpdate(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetUserTypeUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getPurchaseStateFlow();
        Object value;
        // UserType.USER is the fifth value passed to the copy, with the trailing number 495; the
        // rest are null or false.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, InputState.copy((InputState) value, null, null, false, null, UserType.USER, null, false, null, false, 495)));
        return Unit.INSTANCE;
    }
}
