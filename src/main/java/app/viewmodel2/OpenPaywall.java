/*
 * Coroutine body that records where the paywall was opened from and logs that opening. It writes
 * $source into a copy of the current PremiumState, swaps it into the view model's mutable plan
 * state with a compare-and-set loop, and then logs "open_paywall_" plus the source. The state
 * write always completes before the event is sent.
 */
package app.viewmodel2;

import app.paywall.PremiumState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OpenPaywall extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Origin text written into the plan state and appended to the event name.
     */
    public final String $source;
    public final MainViewModel viewModel;

    public OpenPaywall(Continuation continuation, MainViewModel mainViewModel, String str) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$source = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenPaywall(continuation, this.viewModel, this.$source);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenPaywall) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        MutableStateFlow<PremiumState> planState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // The writable plan flow is needed here because compareAndSet is only available on
        // MutableStateFlow.
        planState = mainViewModel.getMutablePlanState();
        // Retry until the new state is swapped in atomically
        do {
            // Each retry copies from the latest PremiumState so fields changed by another writer
            // are not overwritten with old values.
            obj2 = planState.getValue();
        } while (!planState.compareAndSet((PremiumState) obj2, PremiumState.copy((PremiumState) obj2, null, null, false, false, false, false, false, false, false, false, false, false, null, null, this.$source, 32767)));
        // Example: $source "settings" logs "open_paywall_settings"; a null source gives
        // "open_paywall_null".
        mainViewModel.logAnalyticsEvent("open_paywall_" + this.$source);
        return Unit.INSTANCE;
    }
}
