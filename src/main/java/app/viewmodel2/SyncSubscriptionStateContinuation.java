/*
 * Coroutine body that picks one state update from the captured flag, the premium status in the
 * main UI state and the subscription state in the plan state. When the flag is false or the user
 * is premium, it writes a copy with all-default arguments into the main state. Otherwise on-hold
 * and paused subscriptions each set one true flag in the plan state, and any other subscription
 * state sets one true flag in the main state. Every write is a compareAndSet retry loop, and
 * nothing suspends.
 */
package app.viewmodel2;

import app.main.UiState;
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

public final class SyncSubscriptionStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Decides whether the subscription state is consulted at all; false sends control straight to
    * the first branch.
    */
   public final boolean enabled;
   public final MainViewModel viewModel;

   public SyncSubscriptionStateContinuation(Continuation continuation, MainViewModel viewModel, boolean z) {
      super(2, continuation);
      this.enabled = z;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final boolean enabled = this.enabled;
      final MainViewModel viewModel = this.viewModel;
      return new SyncSubscriptionStateContinuation(continuation, viewModel, enabled);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((SyncSubscriptionStateContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      final boolean enabled = this.enabled;
      final MainViewModel viewModel = this.viewModel;
      // Example: enabled false takes this branch without reading isPremium, and enabled true with
      // isPremium true also takes it. Only enabled true with a non-premium state reaches the
      // switch.
      if (!enabled || ((UiState) viewModel.getMainState().getValue()).isPremium()) {
         MutableStateFlow flow2 = viewModel.getMainState();

         Object value;
         do {
            value = flow2.getValue();
         } while (!flow2.compareAndSet(value, UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -8193, 63)));
      } else {
         // Read once, before the switch; a null subscription state makes the enum switch throw
         // NullPointerException.
         SubscriptionState subscriptionState = ((PremiumState) viewModel.getMutablePlanState().getValue()).getSubscriptionState();
         switch (subscriptionState) {
            // On hold: true goes in as the ninth argument of PremiumState.copy on the plan state.
            case SUBSCRIPTION_STATE_ON_HOLD: {
               MutableStateFlow flow = viewModel.getMutablePlanState();

               Object value;
               do {
                  value = flow.getValue();
               } while (!flow.compareAndSet(value, PremiumState.copy((PremiumState) value, null, null, false, false, false, false, false, false, true, false, false, false, null, null, null, 65279)));
               break;
            }
            // Paused: true goes in as the eighth argument instead.
            case SUBSCRIPTION_STATE_PAUSED: {
               MutableStateFlow flow3 = viewModel.getMutablePlanState();

               Object value3;
               do {
                  value3 = flow3.getValue();
               } while (!flow3.compareAndSet(value3, PremiumState.copy((PremiumState) value3, null, null, false, false, false, false, false, true, false, false, false, false, null, null, null, 65407)));
               break;
            }
            // Any other subscription state leaves the plan state alone and writes a main state
            // copy whose forty-first argument is true, unlike the first branch, which passes false
            // there.
            default: {
               MutableStateFlow flow2 = viewModel.getMainState();

               Object value;
               do {
                  value = flow2.getValue();
               } while (!flow2.compareAndSet(value, UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, true, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -8193, 63)));
               break;
            }
         }
      }

      return Unit.INSTANCE;
   }
}
