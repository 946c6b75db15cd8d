/*
 * Coroutine body that logs a "buy_subscription_click" analytics event with the chosen plan
 * attached as a parameter. create copies the plan and view model into a fresh instance and invoke
 * runs it at once. The event goes through the view model's getAnalytics instance.
 */
package app.viewmodel2;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogSubscriptionClick extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Plan identifier sent as the event parameter; it is captured once and never changed.
     */
    public final String $plan;
    public final MainViewModel viewModel;

    public LogSubscriptionClick(Continuation continuation, MainViewModel mainViewModel, String str) {
        super(2, continuation);
        this.$plan = str;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogSubscriptionClick(continuation, this.viewModel, this.$plan);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogSubscriptionClick) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The bundle holds one key, "plan"; Example: $plan "monthly" sends plan=monthly, and a
        // null $plan is stored as a null value under that key.
        Bundle bundle = new Bundle();
        bundle.putString("plan", this.$plan);
        this.viewModel.getAnalytics().logEvent("buy_subscription_click", bundle);
        return Unit.INSTANCE;
    }
}
