/*
 * Coroutine body that logs the Firebase Analytics event watch_ad_top_bar with no parameters and
 * finishes without suspending.
 */
package app.ads;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WatchAdTopBarLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public WatchAdTopBarLogger(FirebaseAnalytics analytics, Continuation completion) {
        super(2, completion);
        this.analytics = analytics;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance sharing the same analytics object.
        return new WatchAdTopBarLogger(analytics, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a new instance and runs invokeSuspend with Unit directly, so it always
        // returns Unit rather than a suspension marker.
        WatchAdTopBarLogger logger = (WatchAdTopBarLogger) create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resumption is rethrown here before anything is logged.
        kotlin.ResultKt.throwOnFailure(result);
        this.analytics.logEvent("watch_ad_top_bar", null);
        return Unit.INSTANCE;
    }
}
