/*
 * Logs a dialog_ad_yes analytics event as a coroutine body that never suspends. It holds no
 * activity and reaches analytics through the global Firebase instance, so it needs no view model
 * to run.
 */
package app.main;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DialogAdYesLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public DialogAdYesLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies always use arity 2, whatever arity the first instance was given.
        return new DialogAdYesLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DialogAdYesLogger) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons listener = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // No parameters are attached to the event.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("dialog_ad_yes", null);
        return Unit.INSTANCE;
    }
}
