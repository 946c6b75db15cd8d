package app.subscription;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Runs in one pass with no suspension point. When useFirstAction is true, only firstAction runs
 * and nothing is logged. Otherwise secondAction gets context, and only then is a SaveAnswerLogger
 * handed to l7.G_2.z on scope.
 */
public final class AnalyticsLaunchCoroutine extends T6.j_2 implements a7.e_2 {
    public final a7.a_2 firstAction;
    public final FirebaseAnalytics analytics;
    public final boolean useFirstAction;
    public final a7.c_2 secondAction;
    public final l7.E_2 scope;
    public final Context context;

    public AnalyticsLaunchCoroutine(
            boolean useFirst,
            a7.a_2 first,
            a7.c_2 second,
            Context ctx,
            l7.E_2 coroutineScope,
            FirebaseAnalytics fa,
            R6.d_2 continuation) {
        super(2, continuation);
        this.useFirstAction = useFirst;
        this.firstAction = first;
        this.secondAction = second;
        this.context = ctx;
        this.scope = coroutineScope;
        this.analytics = fa;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        l7.E_2 coroutineScope = this.scope;
        // Copies every captured field and swaps only the continuation, so each start gets a fresh
        // instance with identical inputs.
        return new AnalyticsLaunchCoroutine(this.useFirstAction, this.firstAction, this.secondAction, this.context, coroutineScope, this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AnalyticsLaunchCoroutine coroutine = (AnalyticsLaunchCoroutine) create((l7.E_2) obj, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        // The result of invokeSuspend is discarded; invoke always returns unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        // rethrow if the previous step failed
        I7.b_2.K(obj);
        if (this.useFirstAction) {
            this.firstAction.invoke();
        } else {
            this.secondAction.invoke(this.context);
            SaveAnswerLogger logger = new SaveAnswerLogger(this.analytics, null);
            l7.G_2.z(this.scope, null, null, logger, 3);
        }
        return N6.A_2.a;
    }
}
