/*
 * Coroutine body that records a "login" analytics event whose "success" parameter is "error".
 * create copies only the analytics instance, and invoke builds that copy and runs it straight away
 * with Unit as the input.
 */
package app.signin;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogLoginFailure extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final FirebaseAnalytics analytics;

   public LogLoginFailure(FirebaseAnalytics analytics, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.analytics = analytics;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new LogLoginFailure(this.analytics, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((LogLoginFailure)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the Bundle is built, so nothing is logged in that case.
      kotlin.ResultKt.throwOnFailure(result);
      // Each run builds its own Bundle, so parameters never carry over between events.
      Bundle params = new Bundle();
      params.putString("success", "error");
      this.analytics.logEvent("login", params);
      return kotlin.Unit.INSTANCE;
   }
}
