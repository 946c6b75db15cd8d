/*
 * Coroutine body that replaces the value of a MutableStateFlow reached through the view model's
 * loadingState with a new AutoRenewState built from the captured flag. The previous value is not
 * used to build the new one, yet the write still goes through a compareAndSet loop, and the body
 * returns Unit without suspending.
 */
package app.viewmodel2;

import app.state.AutoRenewState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleAutoRenewContinuation extends SuspendLambda implements Function2 {
   public final MainViewModel viewModel;
   public final boolean enabled;

   public ToggleAutoRenewContinuation(Continuation continuation, MainViewModel viewModel, boolean z) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.enabled = z;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final MainViewModel viewModel = this.viewModel;
      final boolean enabled = this.enabled;
      return new ToggleAutoRenewContinuation(continuation, viewModel, enabled);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((ToggleAutoRenewContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      // The object from loadingState.getValue() is cast to MutableStateFlow, and that flow is the
      // one updated; an object of another type raises ClassCastException before any write.
      MutableStateFlow flow = (MutableStateFlow) this.viewModel.loadingState.getValue();
      final boolean enabled = this.enabled;

      // retry until the state is swapped without a concurrent change
      Object value;
      do {
         value = flow.getValue();
      } while (!flow.compareAndSet(value, new AutoRenewState(enabled)));

      return Unit.INSTANCE;
   }
}
