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
 * Sets the state to true unconditionally when run. Nothing here resets it.
 */
public final class SetTrueJob extends SuspendLambda implements BinaryFunction {
    public final MutableState state;

    public SetTrueJob(MutableState mutableState, Continuation2 continuation2) {
        super(2, continuation2);
        this.state = mutableState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SetTrueJob(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTrueJob job = (SetTrueJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before the write, so if it throws the state is left untouched.
        ResultUtils.throwOnFailure(obj);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
