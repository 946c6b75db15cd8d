/*
 * Coroutine body that logs the "share_answer_saved" Firebase Analytics event with no parameters
 * and then completes with Unit without ever suspending. create builds a fresh instance around the
 * same analytics object, and invoke runs that new instance at once.
 */
package app.historico.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShareAnswerLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public ShareAnswerLogger(FirebaseAnalytics analytics, Continuation completion) {
        super(2, completion);
        this.analytics = analytics;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShareAnswerLogger(analytics, completion);
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        // The first argument is cast to CoroutineScope but not used further, and the body starts
        // with Unit as its result.
        return ((ShareAnswerLogger) create((CoroutineScope) firstArg, (Continuation) secondArg))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the event is not logged in that
        // case.
        ResultKt.throwOnFailure(result);
        analytics.logEvent("share_answer_saved", null);
        return Unit.INSTANCE;
    }
}
