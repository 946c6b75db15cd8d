package app.signin;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a "logout" event with no parameters. invoke builds a fresh instance through create and runs
 * its body immediately.
 */
public final class LogLogoutEvent extends T6.j_2 implements a7.e_2 {
   public final FirebaseAnalytics analytics;

   public LogLogoutEvent(FirebaseAnalytics analytics, R6.d_2 continuation) {
      super(2, continuation);
      this.analytics = analytics;
   }

   @Override
   public final R6.d_2 create(Object value, R6.d_2 continuation) {
      return new LogLogoutEvent(this.analytics, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((LogLogoutEvent)this.create((l7.E_2)scope, (R6.d_2)continuation)).invokeSuspend(N6.A_2.a);
      return N6.A_2.a;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
      I7.b_2.K(result);
      this.analytics.logEvent("logout", null);
      return N6.A_2.a;
   }
}
