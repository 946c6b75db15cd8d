/*
 * Coroutine body that sends the "open_terms" event to Firebase Analytics with a null parameter
 * bundle and finishes without suspending. invoke builds a fresh block through create, runs it with
 * Unit and returns Unit, ignoring what invokeSuspend returns.
 */
package app.drawer;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OpenTermsLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics $analytics;

    public OpenTermsLogger(FirebaseAnalytics analytics, Continuation continuation) {
        super(2, continuation);
        this.$analytics = analytics;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Keeps the same FirebaseAnalytics reference; the value argument is not used.
        return new OpenTermsLogger($analytics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OpenTermsLogger block = (OpenTermsLogger) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the event is logged.
        ResultKt.throwOnFailure(result);
        $analytics.logEvent("open_terms", null);
        return Unit.INSTANCE;
    }
}
