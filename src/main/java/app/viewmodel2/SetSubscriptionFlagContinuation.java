/*
 * Coroutine body that sets one boolean of the premium plan state held by the view model, leaving
 * the rest to the copy call on the current value. create captures the view model and the flag,
 * invoke runs a fresh instance, and invokeSuspend finishes without suspending.
 */
package app.viewmodel2;

import app.paywall.PremiumState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Suspend block that writes one boolean into PremiumState through copy.
 */
public final class SetSubscriptionFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;
   /**
    * Passed as the twelfth argument of PremiumState.copy. False is written just as true is, so the
    * same class both sets and clears the flag.
    */
   public final boolean enabled;

   public SetSubscriptionFlagContinuation(Continuation continuation, MainViewModel viewModel, boolean z) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.enabled = z;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final MainViewModel viewModel = this.viewModel;
      final boolean enabled = this.enabled;
      return new SetSubscriptionFlagContinuation(continuation, viewModel, enabled);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((SetSubscriptionFlagContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      MutableStateFlow flow = this.viewModel.getPlanState();
      final boolean enabled = this.enabled;

      // retry until the state is swapped without a concurrent change
      Object value;
      // If another writer replaces the value between getValue and compareAndSet, the comparison
      // fails and the loop copies the newer value, so that writer's change is kept.
      do {
         value = flow.getValue();
      } while (!flow.compareAndSet(value, PremiumState.copy((PremiumState) value, null, null, false, false, false, false, false, false, false, false, false, enabled, null, null, null, 61439)));

      return Unit.INSTANCE;
   }
}
