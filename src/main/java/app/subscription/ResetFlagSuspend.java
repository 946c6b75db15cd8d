/*
 * Coroutine body that runs a DelayedTask once and then sets inProgress to false, so the busy flag
 * is cleared after the task whatever its outcome. The task runs synchronously inside
 * invokeSuspend, and the body never suspends.
 */
package app.subscription;

import app.tasks.DelayedTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.result.ResultUtils;

import app.runtime.MutableState;

import app.function.BinaryFunction;

public final class ResetFlagSuspend extends SuspendLambda implements BinaryFunction {
    public final DelayedTask task;
    public final MutableState inProgress;

    public ResetFlagSuspend(DelayedTask delayTask, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.task = delayTask;
        this.inProgress = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, which shares the same task and flag.
        return new ResetFlagSuspend(this.task, this.inProgress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableState = this.inProgress;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Failures of the task are ignored; the flag is cleared either way
        try {
            // An Exception is swallowed and falls through to the normal clearing. Any other
            // throwable, such as an Error, clears the flag and is then rethrown.
            this.task.execute();
        } catch (Exception unused) {
        } catch (Throwable th) {
            mutableState.setValue(Boolean.FALSE);
            throw th;
        }
        // This line is reached after a success or after a swallowed exception.
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
