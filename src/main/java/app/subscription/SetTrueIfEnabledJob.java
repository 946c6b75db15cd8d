/*
 * Coroutine body that sets a target mutable state to true only when a flag state currently holds
 * true. A false flag leaves the target as it was, so this job never writes false.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetTrueIfEnabledJob extends SuspendLambda implements BinaryFunction {
    public final MutableState target;
    public final MutableState flagState;

    /**
     * The first state is the flag and the second is the target, so swapping them at the call site
     * swaps which state is checked.
     */
    public SetTrueIfEnabledJob(MutableState mutableState, MutableState mutableState2, Continuation continuation2) {
        super(2, continuation2);
        this.flagState = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SetTrueIfEnabledJob(this.flagState, this.target, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTrueIfEnabledJob job = (SetTrueIfEnabledJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is read when the body runs, not when the job was built. A value that is not a
        // Boolean fails the cast.
        if (((Boolean) this.flagState.getValue()).booleanValue()) {
            this.target.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
