package app.signin;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a "login" event with success set to "error". The payload matches LogLoginFailure exactly,
 * so analytics cannot tell the two apart.
 */
public final class LogLoginError extends T6.j_2 implements a7.e_2 {
   public final FirebaseAnalytics analytics;

   public LogLoginError(FirebaseAnalytics analytics, R6.d_2 continuation) {
      super(2, continuation);
      this.analytics = analytics;
   }

   @Override
   public final R6.d_2 create(Object value, R6.d_2 continuation) {
      return new LogLoginError(this.analytics, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((LogLoginError)this.create((l7.E_2)scope, (R6.d_2)continuation)).invokeSuspend(N6.A_2.a);
      return N6.A_2.a;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
      I7.b_2.K(result);
      Bundle params = new Bundle();
      params.putString("success", "error");
      this.analytics.logEvent("login", params);
      return N6.A_2.a;
   }
}
