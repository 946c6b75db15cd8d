/*
 * A coroutine body that logs the Firebase Analytics event "open_terms_paywall" with no parameters
 * and completes in one step without suspending. invoke casts its two arguments to a CoroutineScope
 * and a Continuation, builds a fresh copy through create bound to the same analytics instance, and
 * runs it with Unit as the starting result.
 */
package app.paywall;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OpenTermsLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public OpenTermsLogger(FirebaseAnalytics analytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenTermsLogger(analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenTermsLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so the event is logged only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        analytics.logEvent("open_terms_paywall", null);
        return Unit.INSTANCE;
    }
}
