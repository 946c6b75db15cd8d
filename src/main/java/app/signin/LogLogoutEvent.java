/*
 * Coroutine body that logs a "logout" event to Firebase Analytics with no parameters. create makes
 * a new copy holding the same analytics instance, and invoke runs that copy at once with Unit,
 * discarding its result.
 */
package app.signin;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogLogoutEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final FirebaseAnalytics analytics;

   public LogLogoutEvent(FirebaseAnalytics analytics, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.analytics = analytics;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new LogLogoutEvent(this.analytics, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((LogLogoutEvent)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown here, so the logout event is logged only on a normal result.
      kotlin.ResultKt.throwOnFailure(result);
      // null is passed where other events pass a Bundle, so the event carries no parameters.
      this.analytics.logEvent("logout", null);
      return kotlin.Unit.INSTANCE;
   }
}
