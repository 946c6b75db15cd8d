/*
 * Coroutine body pairing a caller-supplied deletion callback with a "delete_answer" analytics
 * event. invoke builds a fresh copy through create, which carries over the callback, scope and
 * analytics object, and runs invokeSuspend on it at once. The event itself is logged by
 * LogDeleteAnswerCoroutine in its own job on the captured scope, so this body does not wait for
 * the logging.
 */
package app.subscription;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Deletes first, then logs. onDelete runs synchronously, and only after it returns is
 * LogDeleteAnswerCoroutine launched on scope. If onDelete throws, no event is logged.
 */
public final class DeleteAnswerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;
    public final Function0 onDelete;
    public final CoroutineScope scope;

    public DeleteAnswerCoroutine(
            Function0 deleteAction,
            CoroutineScope coroutineScope,
            FirebaseAnalytics firebaseAnalytics,
            Continuation continuation) {
        // Arity 2 matches Function2: the scope receiver and the completion continuation.
        super(2, continuation);
        this.onDelete = deleteAction;
        this.scope = coroutineScope;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope coroutineScope = this.scope;
        // The obj receiver is not used; the scope captured at construction is passed on to the
        // copy.
        return new DeleteAnswerCoroutine(this.onDelete, coroutineScope, this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // invokeSuspend always returns Unit here, so its result can be dropped and Unit returned
        // directly.
        DeleteAnswerCoroutine coroutine = (DeleteAnswerCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.onDelete.invoke();
        // A null continuation is passed; the launch binds the real one through create.
        LogDeleteAnswerCoroutine logCoroutine = new LogDeleteAnswerCoroutine(this.analytics, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, logCoroutine);
        return Unit.INSTANCE;
    }
}
