/*
 * Composable content block for a surface. Unless the skip check holds, it calls N3_2.a with a
 * modifier from A_2.q(A_2.s()), the d value of i1_2.b(composer), v0.a_2.a and a nested
 * FeedbackDialogContent built from the six captured values. Otherwise it only calls T() on the
 * composer.
 */
package app.signin;

import android.content.Context;

import java.util.Map;
import v0.N3_2;
import v0.i1_2;

public final class LoginContent implements a7.e_2 {
   public final boolean flag;
   public final Context context;
   public final l7.E_2 scope;
   public final t1.c_2 text;
   public final a7.a_2 callback;
   public final Map values;

   /**
    * Parameter order matches the FeedbackDialogContent constructor call below.
    */
   public LoginContent(t1.c_2 text, Map values, l7.E_2 scope, Context context, boolean flag, a7.a_2 callback) {
      this.text = text;
      this.values = values;
      this.scope = scope;
      this.context = context;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2)composerArg;
      // Skips the surface when nothing changed and the composer allows skipping
      if ((((Number)changedArg).intValue() & 3) != 2 || !((y0.m_2)composer).D()) {
         androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s());
         k0.a_2 shape = i1_2.b(composer).d;
         float elevation = v0.a_2.a;
         t1.c_2 currentText = this.text;
         Map currentValues = this.values;
         boolean currentFlag = this.flag;
         a7.a_2 currentCallback = this.callback;
         l7.E_2 currentScope = this.scope;
         Context currentContext = this.context;
         // A new FeedbackDialogContent is created on each non-skipped pass, keyed by the fixed
         // -765349764 in G0.g_2.b.
         N3_2.a(modifier, shape, 0L, 0L, elevation, 0.0F, null, G0.g_2.b(-765349764, new FeedbackDialogContent(currentText, currentValues, currentScope, currentContext, currentFlag, currentCallback), composer), composer, 12582918, 108);
      } else {
         ((y0.m_2)composer).T();
      }

      return N6.A_2.a;
   }
}
