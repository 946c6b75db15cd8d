/*
 * Coroutine body that picks between two caller-supplied callbacks by a boolean and, on one branch,
 * starts a separate analytics job. invoke is the entry point: it builds a fresh instance bound to
 * the given continuation through create, runs invokeSuspend on it at once and returns Unit. All
 * six fields are final and set only by the constructor, so each copy made by create carries the
 * same flag, callbacks, context, scope and analytics object.
 */
package app.subscription;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs in one pass with no suspension point. When useFirstAction is true, only firstAction runs
 * and nothing is logged. Otherwise secondAction gets context, and only then is a SaveAnswerLogger
 * launched on scope.
 */
public final class AnalyticsLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 firstAction;
    public final FirebaseAnalytics analytics;
    public final boolean useFirstAction;
    public final Function1 secondAction;
    public final CoroutineScope scope;
    public final Context context;

    public AnalyticsLaunchCoroutine(
            boolean useFirst,
            Function0 first,
            Function1 second,
            Context ctx,
            CoroutineScope coroutineScope,
            FirebaseAnalytics fa,
            Continuation continuation) {
        // Arity 2 matches Function2: the scope receiver and the completion continuation.
        super(2, continuation);
        this.useFirstAction = useFirst;
        this.firstAction = first;
        this.secondAction = second;
        this.context = ctx;
        this.scope = coroutineScope;
        this.analytics = fa;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope coroutineScope = this.scope;
        // The obj receiver is ignored; the logger later launches on the captured scope field, not
        // on the scope this coroutine runs in.
        return new AnalyticsLaunchCoroutine(this.useFirstAction, this.firstAction, this.secondAction, this.context, coroutineScope, this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Both casts throw ClassCastException on arguments of the wrong type. The result of
        // invokeSuspend is dropped and Unit returned, which matches because the body always
        // returns Unit.
        AnalyticsLaunchCoroutine coroutine = (AnalyticsLaunchCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // rethrow if the previous step failed
        ResultKt.throwOnFailure(obj);
        if (this.useFirstAction) {
            this.firstAction.invoke();
        } else {
            this.secondAction.invoke(this.context);
            SaveAnswerLogger logger = new SaveAnswerLogger(this.analytics, null);
            // launch does not wait for the logger to finish, and its Job is not kept.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, logger);
        }
        return Unit.INSTANCE;
    }
}
