/*
 * Coroutine body that writes true into one captured mutable state when it runs. It follows the
 * same create, invoke, invokeSuspend path as the other jobs.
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

public final class SetTrueJob extends SuspendLambda implements BinaryFunction {
    public final MutableState state;

    public SetTrueJob(MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SetTrueJob(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTrueJob job = (SetTrueJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result on resume is rethrown before the state is written.
        ResultKt.throwOnFailure(obj);
        // Writes every time it runs, so repeated runs leave the state true.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
