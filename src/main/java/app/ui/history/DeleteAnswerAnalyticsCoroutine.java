package app.ui.history;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One-shot coroutine that logs delete_answer_saved without parameters and never suspends. Each
 * launch gets a fresh instance from create.
 */
public final class DeleteAnswerAnalyticsCoroutine extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics analytics;

    public DeleteAnswerAnalyticsCoroutine(FirebaseAnalytics firebaseAnalytics, R6.d_2 continuation2) {
        super(2, continuation2);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation2) {
        return new DeleteAnswerAnalyticsCoroutine(this.analytics, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAnswerAnalyticsCoroutine) create((l7.E_2) obj, (R6.d_2) obj2)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        // A null bundle sends the event with no parameters.
        this.analytics.logEvent("delete_answer_saved", null);
        return N6.A_2.a;
    }
}
