package app.signin;

import android.content.Context;
import android.widget.Toast;

import app.auth.SignInState;

/**
 * Shows the current sign-in error as a toast. create copies the captured state and context into a
 * fresh instance for each continuation.
 */
public final class ErrorToastEffect extends T6.j_2 implements a7.e_2 {
   public final Context context;
   public final SignInState state;

   public ErrorToastEffect(SignInState state, Context context, R6.d_2 continuation) {
      super(2, continuation);
      this.state = state;
      this.context = context;
   }

   @Override
   public final R6.d_2 create(Object value, R6.d_2 continuation) {
      return new ErrorToastEffect(this.state, this.context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((ErrorToastEffect)this.create((l7.E_2)scope, (R6.d_2)continuation)).invokeSuspend(N6.A_2.a);
      return N6.A_2.a;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
      I7.b_2.K(result);
      // A null error shows nothing. Toast duration 1 is LENGTH_LONG.
      if (this.state.signInError != null) {
         Toast.makeText(this.context, this.state.signInError, 1).show();
      }

      return N6.A_2.a;
   }
}
