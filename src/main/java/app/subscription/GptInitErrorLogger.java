/*
 * Coroutine body that logs one FirebaseAnalytics event named gpt_init_error with no parameters,
 * then finishes without suspending. create copies the analytics reference into a new instance for
 * each continuation, and invoke runs that instance's invokeSuspend with Unit.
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

public final class GptInitErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public GptInitErrorLogger(FirebaseAnalytics firebaseAnalytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GptInitErrorLogger(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope, so any other argument type throws
        // ClassCastException.
        return ((GptInitErrorLogger) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null bundle is passed, so the event carries only its name. A failed result was already
        // rethrown above, so no event is logged in that case.
        this.analytics.logEvent("gpt_init_error", null);
        return Unit.INSTANCE;
    }
}
