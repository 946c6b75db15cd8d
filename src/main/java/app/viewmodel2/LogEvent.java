/*
 * Coroutine body that sends one analytics event named by $eventName through the view model's
 * Firebase Analytics instance. create copies the view model and name into a new instance and
 * invoke runs it at once with Unit. The body touches no state flow and never suspends.
 */
package app.viewmodel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used verbatim as the event name; the body neither checks nor alters it.
     */
    public final String $eventName;
    public final MainViewModel viewModel;

    public LogEvent(Continuation continuation, MainViewModel mainViewModel, String str) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$eventName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogEvent(continuation, this.viewModel, this.$eventName);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogEvent) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null Bundle means the event carries no parameters.
        this.viewModel.getFirebaseAnalytics().logEvent(this.$eventName, null);
        return Unit.INSTANCE;
    }
}
