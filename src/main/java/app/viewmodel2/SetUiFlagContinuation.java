/*
 * Coroutine body that puts one boolean into the main UI state, as the sixth argument of
 * UiState.copy$default on the current value, and returns Unit without ever suspending. The copy is
 * built from whatever value the flow holds when read, so it is rebuilt on each retry.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetUiFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;
   /**
    * Written by the constructor and carried into each new instance by create; the scope argument
    * that create receives is not stored.
    */
   public final boolean enabled;

   public SetUiFlagContinuation(Continuation continuation, MainViewModel viewModel, boolean z) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.enabled = z;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final MainViewModel viewModel = this.viewModel;
      final boolean enabled = this.enabled;
      return new SetUiFlagContinuation(continuation, viewModel, enabled);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((SetUiFlagContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // invoke passes Unit here, so this check rethrows only when the coroutine is resumed with a
      // failed result.
      ResultKt.throwOnFailure(obj);
      MutableStateFlow flow = this.viewModel.getMainState();
      final boolean enabled = this.enabled;

      // retry until the state is swapped without a concurrent change
      Object value;
      // Each retry re-reads the flow, and the loop ends on the first compareAndSet that finds the
      // value it read still in place.
      do {
         value = flow.getValue();
      } while (!flow.compareAndSet(value, UiState.copy$default((UiState) value, false, false, null, null, null, enabled, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -33, -1, 63)));

      return Unit.INSTANCE;
   }
}
