/*
 * Coroutine body that passes one captured Prompt to a captured callback; BitmapCallbackTask action
 * 0 launches it. It uses the app's own continuation and scope types rather than the Kotlin ones
 * used by the neighbouring jobs. The create, invoke, invokeSuspend path is the same.
 */
package app.subscription;

import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import app.function.UnaryFunction;
import app.intrinsics.CoroutineSingletons;
import app.model.Prompt;
import app.result.ResultUtils;
import app.suspend.SuspendLambda;

public final class InvokeCallbackJob extends SuspendLambda implements BinaryFunction {
    public final UnaryFunction callback;
    public final Prompt result;

    public InvokeCallbackJob(UnaryFunction unaryFunction, Prompt prompt, Continuation2 continuation2) {
        super(2, continuation2);
        this.callback = unaryFunction;
        this.result = prompt;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new InvokeCallbackJob(this.callback, this.result, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeCallbackJob job = (InvokeCallbackJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here, before the callback can see the
        // prompt.
        ResultUtils.throwOnFailure(obj);
        // The callback receives the Prompt instance stored at construction.
        this.callback.invoke(this.result);
        return Unit.INSTANCE;
    }
}
