package app.subscription;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Deletes first, then logs. onDelete runs synchronously, and only after it returns is
 * LogDeleteAnswerCoroutine handed to l7.G_2.z on scope. If onDelete throws, no event is logged.
 */
public final class DeleteAnswerCoroutine extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics analytics;
    public final a7.a_2 onDelete;
    public final l7.E_2 scope;

    public DeleteAnswerCoroutine(
            a7.a_2 deleteAction,
            l7.E_2 coroutineScope,
            FirebaseAnalytics firebaseAnalytics,
            R6.d_2 continuation) {
        super(2, continuation);
        this.onDelete = deleteAction;
        this.scope = coroutineScope;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        l7.E_2 coroutineScope = this.scope;
        return new DeleteAnswerCoroutine(this.onDelete, coroutineScope, this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        DeleteAnswerCoroutine coroutine = (DeleteAnswerCoroutine) create((l7.E_2) obj, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        this.onDelete.invoke();
        // The same analytics instance is passed on, so the event goes through the caller's
        // FirebaseAnalytics.
        LogDeleteAnswerCoroutine logCoroutine = new LogDeleteAnswerCoroutine(this.analytics, null);
        l7.G_2.z(this.scope, null, null, logCoroutine, 3);
        return N6.A_2.a;
    }
}
