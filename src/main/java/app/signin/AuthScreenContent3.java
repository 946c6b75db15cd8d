/*
 * Supplies one composable surface. Each invoke either calls N3_2.a or calls T() on the composer.
 * N3_2.a receives a modifier from A_2.q(A_2.s()), the d value of i1_2.b(composer), v0.a_2.a and a
 * nested AuthScreenContent2 block. The nine captured values are fixed at construction and passed
 * on in constructor order to that nested block, so this object keeps no changing state of its own.
 */
package app.signin;

import android.content.Context;

import app.auth.SessionState;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;
import com.google.firebase.auth.FirebaseAuth;
import v0.N3_2;
import v0.i1_2;
import y0.s0_2;

public final class AuthScreenContent3 implements a7.e_2 {
   public final AuthViewModel authViewModel;
   public final s0_2 secondState;
   public final s0_2 thirdState;
   public final Context context;
   public final SessionState sessionState;
   public final l7.E_2 scope;
   public final MainViewModel mainViewModel;
   public final FirebaseAuth auth;
   public final s0_2 firstState;

   /**
    * Arguments are stored as given. This parameter order matches the order AuthScreenContent2
    * receives them in below, so reordering one side means reordering the other.
    */
   public AuthScreenContent3(s0_2 firstState, l7.E_2 scope, MainViewModel mainViewModel, FirebaseAuth auth, SessionState sessionState, AuthViewModel authViewModel, Context context, s0_2 secondState, s0_2 thirdState) {
      this.firstState = firstState;
      this.scope = scope;
      this.mainViewModel = mainViewModel;
      this.auth = auth;
      this.sessionState = sessionState;
      this.authViewModel = authViewModel;
      this.context = context;
      this.secondState = secondState;
      this.thirdState = thirdState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2)composerArg;
      // Skips the surface when nothing changed and the composer allows skipping
      if ((((Number)changedArg).intValue() & 3) != 2 || !((y0.m_2)composer).D()) {
         // A fresh AuthScreenContent2 is built on every pass that does not skip, wrapped by
         // G0.g_2.b under the fixed key -644301269.
         N3_2.a(androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s()), i1_2.b(composer).d, 0L, 0L, v0.a_2.a, 0.0F, null, G0.g_2.b(-644301269, new AuthScreenContent2(this.firstState, this.scope, this.mainViewModel, this.auth, this.sessionState, this.authViewModel, this.context, this.secondState, this.thirdState), composer), composer, 12582918, 108);
      } else {
         ((y0.m_2)composer).T();
      }

      return N6.A_2.a;
   }
}
