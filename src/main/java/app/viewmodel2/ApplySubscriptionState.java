/*
 * Stores a new subscription state in the view model's plan state flow. For the paused, on-hold and
 * pending states it then clears the view model's restoring flag. The state and view model are
 * captured at construction; create clones them for each run, and invoke starts invokeSuspend. The
 * two steps run in that order, so observers of the plan state see the new subscription state
 * before restoring is set to false.
 */
package app.viewmodel2;

import app.paywall.PremiumState;
import br.com.velnodor.ajudaai.data.SubscriptionState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ApplySubscriptionState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionState $state;
    public final MainViewModel this$0;

    public ApplySubscriptionState(MainViewModel mainViewModel, SubscriptionState subscriptionState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$state = subscriptionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplySubscriptionState(this.this$0, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplySubscriptionState) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PremiumState premiumState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getPlanState();
        // If another writer replaced the PremiumState between getValue and compareAndSet, the copy
        // is rebuilt from the newer value, so only the subscription field is replaced.
        do {
            premiumState = (PremiumState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(premiumState, PremiumState.copy(premiumState, null, null, false, false, false, false, false, false, false, false, false, false, this.$state, null, null, 57343)));
        SubscriptionState subscriptionState = SubscriptionState.SUBSCRIPTION_STATE_PAUSED;
        SubscriptionState subscriptionState2 = this.$state;
        // Only these three states call setRestoring(false). For any other state, including null,
        // restoring keeps whatever value it had.
        if (subscriptionState2 == subscriptionState || subscriptionState2 == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD || subscriptionState2 == SubscriptionState.SUBSCRIPTION_STATE_PENDING) {
            this.this$0.setRestoring(false);
        }
        return Unit.INSTANCE;
    }
}
