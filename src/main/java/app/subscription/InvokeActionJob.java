package app.subscription;

import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import app.function.NullaryFunction;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultUtils;
import app.suspend.SuspendLambda;

/**
 * Runs a plain action inside a coroutine so callers can schedule it with launch.
 */
public final class InvokeActionJob extends SuspendLambda implements BinaryFunction {
    public final NullaryFunction action;

    public InvokeActionJob(NullaryFunction nullaryFunction, Continuation2 continuation2) {
        super(2, continuation2);
        this.action = nullaryFunction;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new InvokeActionJob(this.action, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionJob job = (InvokeActionJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Exceptions from the action propagate out of the coroutine; nothing here catches them.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
