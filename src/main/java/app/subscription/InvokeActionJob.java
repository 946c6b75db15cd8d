/*
 * Coroutine wrapper that calls a captured zero-argument function once when the coroutine runs, so
 * a plain callback can be launched as a coroutine.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InvokeActionJob extends SuspendLambda implements BinaryFunction {
    public final Function0 action;

    public InvokeActionJob(Function0 nullaryFunction, Continuation continuation2) {
        super(2, continuation2);
        this.action = nullaryFunction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // create passes only the action forward, so every started copy calls the same function
        // object.
        return new InvokeActionJob(this.action, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionJob job = (InvokeActionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The action's own return value is discarded, and this job always completes with Unit.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
