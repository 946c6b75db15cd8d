/*
 * Coroutine body that logs a single "open_privacy_policy" analytics event through the captured
 * FirebaseAnalytics instance and completes without suspending. invoke creates a fresh copy for the
 * given continuation and runs it immediately.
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

public final class OpenPrivacyPolicyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public OpenPrivacyPolicyEffect(FirebaseAnalytics analytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not used; only the analytics reference is carried into the copy.
        return new OpenPrivacyPolicyEffect(analytics, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenPrivacyPolicyEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no event is logged in that case.
        ResultKt.throwOnFailure(value);
        // The event carries no parameters; null is passed in place of a Bundle.
        analytics.logEvent("open_privacy_policy", null);
        return Unit.INSTANCE;
    }
}
