/*
 * Re-invokes SignInFormContent.SignInForm with a captured SignInState, callback and flag, so the
 * same call can be repeated later through a two-argument invoke.
 */
package app.signin;

import app.auth.SignInState;
import y0.R0_2;

public final class LoginScreenWrapper implements a7.e_2 {
   public final boolean flag;
   public final SignInState state;
   public final a7.a_2 callback;
   public final int changed;

   public LoginScreenWrapper(SignInState state, a7.a_2 callback, boolean flag, int changed) {
      this.state = state;
      this.callback = callback;
      this.flag = flag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is only unboxed and dropped, and still throws on null or a non-Integer. The
      // stored changed with bit 1 set goes through R0_2.a, e.g. 2 becomes 3.
      int updatedChanged = R0_2.a(this.changed | 1);
      SignInState currentState = this.state;
      a7.a_2 currentCallback = this.callback;
      boolean currentFlag = this.flag;
      SignInFormContent.SignInForm(currentState, currentCallback, currentFlag, composer, updatedChanged);
      return N6.A_2.a;
   }
}
