/*
 * Coroutine body that brings the subscription state up to date through
 * MainViewModel.syncSubscriptionState, cancels the view model's loadJob when one is set, and logs
 * an analytics event named parar_resposta. These steps run in that order, without suspending.
 */
package app.viewmodel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class StopResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;

   public StopResponseContinuation(MainViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final MainViewModel viewModel = this.viewModel;
      return new StopResponseContinuation(viewModel, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((StopResponseContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      final MainViewModel viewModel = this.viewModel;
      MainViewModel.syncSubscriptionState(viewModel);
      // loadJob may be null, and the check then skips cancellation; cancel(null) uses the default
      // cancellation cause. The field is read once into a local so the null check and the cancel
      // act on the same job.
      Job job = viewModel.loadJob;
      if (job != null) {
         job.cancel(null);
      }

      viewModel.logAnalyticsEvent("parar_resposta");

      return Unit.INSTANCE;
   }
}
