/*
 * Coroutine body that logs the "watch_ad_drawer" event to Firebase Analytics without parameters
 * and returns Unit without suspending. Each invoke makes a new block through create, runs it with
 * Unit and returns Unit.
 */
package app.drawer;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class WatchAdDrawerLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FirebaseAnalytics $analytics;

    public WatchAdDrawerLogger(FirebaseAnalytics analytics, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$analytics = analytics;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Only the analytics reference is carried into the new block; value is ignored.
        return new WatchAdDrawerLogger($analytics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WatchAdDrawerLogger block = (WatchAdDrawerLogger) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result, so the event is logged only on a successful resume.
        kotlin.ResultKt.throwOnFailure(result);
        $analytics.logEvent("watch_ad_drawer", null);
        return kotlin.Unit.INSTANCE;
    }
}
