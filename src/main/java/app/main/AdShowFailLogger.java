/*
 * Records an ad_show_fail analytics event through the activity's view model, as a coroutine body.
 * create copies the activity into a fresh instance bound to a new continuation, and invoke builds
 * that copy and runs invokeSuspend at once. The body never suspends, so one run logs one event and
 * returns Unit.
 */
package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdShowFailLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdShowFailLogger(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdShowFailLogger(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdShowFailLogger) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons listener = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, so a failed resume never logs the
        // event.
        ResultKt.throwOnFailure(result);
        int defaultValue = MainActivity.defaultValue;
        // The event carries no parameters, and the view model's analytics instance is looked up
        // again on every run.
        this.activity.getMainViewModel().getFirebaseAnalytics().logEvent("ad_show_fail", null);
        return Unit.INSTANCE;
    }
}
