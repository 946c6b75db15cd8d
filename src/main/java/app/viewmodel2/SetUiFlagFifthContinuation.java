/*
 * Coroutine body that sets the first argument of UiState.copy$default on the view model's main
 * state to the captured boolean. A read, copy and compareAndSet loop keeps the change from being
 * lost to a concurrent update. It has no suspension point and returns Unit.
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

public final class SetUiFlagFifthContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;
   public final boolean enabled;

   public SetUiFlagFifthContinuation(Continuation continuation, MainViewModel viewModel, boolean z) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.enabled = z;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final MainViewModel viewModel = this.viewModel;
      final boolean enabled = this.enabled;
      return new SetUiFlagFifthContinuation(continuation, viewModel, enabled);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      // The scope argument is cast to CoroutineScope, so any other object raises
      // ClassCastException before the body runs. The fresh instance from create keeps the same
      // view model and flag.
      return ((SetUiFlagFifthContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      MutableStateFlow flow = this.viewModel.getMainState();
      final boolean enabled = this.enabled;

      // retry until the state is swapped without a concurrent change
      Object value;
      // With no competing writer the loop runs once: read the state, copy it with the flag in the
      // first position, and swap it in. A concurrent change only adds another pass.
      do {
         value = flow.getValue();
      } while (!flow.compareAndSet(value, UiState.copy$default((UiState) value, enabled, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -2, -1, 63)));

      return Unit.INSTANCE;
   }
}
