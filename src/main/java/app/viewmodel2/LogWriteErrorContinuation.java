/*
 * Coroutine body that records one Firebase Analytics event named error_write_user on the view
 * model's analytics instance and then finishes. It has no suspension point, so a single
 * invokeSuspend call runs it to completion.
 */
package app.viewmodel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogWriteErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;

   public LogWriteErrorContinuation(MainViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      final MainViewModel viewModel = this.viewModel;
      return new LogWriteErrorContinuation(viewModel, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      // The coroutine machinery calls this with the scope and the completion. It builds a fresh
      // instance through create and runs it with Unit, so throwOnFailure below never sees a
      // failure on this path.
      return ((LogWriteErrorContinuation) this.create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      this.viewModel.getFirebaseAnalytics().logEvent("error_write_user", null);

      return Unit.INSTANCE;
   }
}
