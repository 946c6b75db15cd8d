/*
 * Coroutine body that logs the "delete_answer" Firebase Analytics event and returns Unit.
 * DeleteAnswerCoroutine launches it after its deletion callback returns; invoke creates a fresh
 * copy around the same FirebaseAnalytics instance and runs it at once, and the body has no
 * suspension point.
 */
package app.subscription;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LogDeleteAnswerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public LogDeleteAnswerCoroutine(FirebaseAnalytics firebaseAnalytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogDeleteAnswerCoroutine(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        LogDeleteAnswerCoroutine coroutine = (LogDeleteAnswerCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The null Bundle means the event carries no parameters; only the name is sent.
        this.analytics.logEvent("delete_answer", null);
        return Unit.INSTANCE;
    }
}
