/*
 * Kotlin suspend lambda that logs the Firebase Analytics event "delete_answer_saved" with no
 * parameters. create copies the captured FirebaseAnalytics into a new instance bound to the given
 * continuation, and invoke runs that copy at once. The body never suspends: it rethrows a failed
 * result, logs, and returns Unit.
 */
package app.ui.history;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteAnswerAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;

    public DeleteAnswerAnalyticsCoroutine(FirebaseAnalytics firebaseAnalytics, Continuation continuation2) {
        super(2, continuation2);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DeleteAnswerAnalyticsCoroutine(this.analytics, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAnswerAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj carries a failure, so a failed resume never reaches logEvent.
        ResultKt.throwOnFailure(obj);
        this.analytics.logEvent("delete_answer_saved", null);
        return Unit.INSTANCE;
    }
}
