/*
 * Coroutine body that writes one boolean into the view model's main UI state as the thirty-fifth
 * argument of UiState.copy$default. Every other argument is a fixed false, null or zero, followed
 * by the three int values shown. It reads, copies and swaps in a loop until no concurrent write
 * intervenes.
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

public final class SetUiFlagAltContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;
   /**
    * Fixed when the instance is built; create copies it into the new instance, so repeated runs of
    * one launched block all write the same value.
    */
   public final boolean enabled;

   public SetUiFlagAltContinuation(Continuation continuation, MainViewModel viewModel, boolean z) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.enabled = z;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final MainViewModel viewModel = this.viewModel;
      final boolean enabled = this.enabled;
      return new SetUiFlagAltContinuation(continuation, viewModel, enabled);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((SetUiFlagAltContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      MutableStateFlow flow = this.viewModel.getMainState();
      final boolean enabled = this.enabled;

      // retry until the state is swapped without a concurrent change
      Object value;
      // When the copy equals the current value, compareAndSet still returns true but the flow
      // emits nothing, since a MutableStateFlow does not emit a value equal to the one it holds.
      do {
         value = flow.getValue();
      } while (!flow.compareAndSet(value, UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, enabled, false, false, false, false, false, false, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -33, 63)));

      return Unit.INSTANCE;
   }
}
