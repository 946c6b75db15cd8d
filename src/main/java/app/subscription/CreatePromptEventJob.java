/*
 * Coroutine body that logs the analytics event create_new_prompt with no parameters. create copies
 * the analytics reference into a fresh job for each continuation, invoke builds that copy and runs
 * its body at once, and invokeSuspend does the logging.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.function.BinaryFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class CreatePromptEventJob extends SuspendLambda implements BinaryFunction {
    public final FirebaseAnalytics analytics;

    public CreatePromptEventJob(FirebaseAnalytics firebaseAnalytics, Continuation continuation2) {
        super(2, continuation2);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each launch gets its own instance, and only the analytics reference is carried over.
        return new CreatePromptEventJob(this.analytics, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreatePromptEventJob job = (CreatePromptEventJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, so a failed resume never logs the
        // event.
        ResultKt.throwOnFailure(obj);
        this.analytics.logEvent("create_new_prompt", null);
        return Unit.INSTANCE;
    }
}
