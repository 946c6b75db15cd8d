/*
 * Coroutine body that records one "open_terms" event on the captured FirebaseAnalytics instance,
 * then returns without suspending. Each invoke runs a new copy bound to the supplied continuation.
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

public final class OpenTermsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public OpenTermsEffect(FirebaseAnalytics analytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the analytics reference is copied; the value argument plays no part.
        return new OpenTermsEffect(analytics, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenTermsEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure, it is thrown here and the event is skipped.
        ResultKt.throwOnFailure(value);
        // No parameters are attached; the Bundle argument is null.
        analytics.logEvent("open_terms", null);
        return Unit.INSTANCE;
    }
}
