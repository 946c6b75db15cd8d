/*
 * Coroutine form of the mode update. invokeSuspend writes the captured mode into the int state and
 * whether it equals 3 into the boolean state, and it completes in one step without suspending.
 */
package app.subscription;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.function.BinaryFunction;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

// Suspend function: sets the mode and flags whether it is mode 3
public final class SetModeSuspend extends SuspendLambda implements BinaryFunction {
    public final int mode;
    public final MutableIntState modeState;
    public final MutableState modeThreeSelected;

    public SetModeSuspend(int i, MutableIntState mutableIntState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.mode = i;
        this.modeState = mutableIntState;
        this.modeThreeSelected = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A launch builds an instance with a null continuation. create then produces the running
        // copy, which keeps the same mode and states and takes the real continuation.
        return new SetModeSuspend(this.mode, this.modeState, this.modeThreeSelected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetModeSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown before either state is written.
        ResultKt.throwOnFailure(obj);
        this.modeState.setIntValue(this.mode);
        // Mode 3 gives true and any other mode gives false; for example, 0 gives false.
        this.modeThreeSelected.setValue(Boolean.valueOf(this.mode == 3));
        return Unit.INSTANCE;
    }
}
