/*
 * Coroutine body that logs a purchase analytics event whose name is derived from the current plan
 * state. The name is built when the body runs, so it reflects the PremiumState value at that
 * moment rather than when the lambda was created. create only carries the view model forward; the
 * scope argument is ignored.
 */
package app.viewmodel2;

import app.paywall.PremiumState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogPurchaseEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public LogPurchaseEvent(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogPurchaseEvent(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogPurchaseEvent) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: getGatilho returning "home" logs "purchase_home"; a null value becomes
        // "purchase_null" by Java string concatenation.
        this.viewModel.getFirebaseAnalytics().logEvent("purchase_" + ((PremiumState) this.viewModel.getPlanState().getValue()).getGatilho(), null);
        return Unit.INSTANCE;
    }
}
