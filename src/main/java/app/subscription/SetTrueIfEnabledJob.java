package app.subscription;

import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultUtils;
import app.runtime.MutableState;
import app.suspend.SuspendLambda;

/**
 * Sets target to true only while flagState is true. It never writes false, so a target that is
 * already true stays true.
 */
public final class SetTrueIfEnabledJob extends SuspendLambda implements BinaryFunction {
    public final MutableState target;
    public final MutableState flagState;

    /**
     * The order is flag first, target second, and create passes them in that same order.
     */
    public SetTrueIfEnabledJob(MutableState mutableState, MutableState mutableState2, Continuation2 continuation2) {
        super(2, continuation2);
        this.flagState = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SetTrueIfEnabledJob(this.flagState, this.target, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTrueIfEnabledJob job = (SetTrueIfEnabledJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // flagState must hold a non-null Boolean, because null throws when unboxed.
        if (((Boolean) this.flagState.getValue()).booleanValue()) {
            this.target.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
