/*
 * Singleton with no state that passes the icon from t0.G_2.a() to f1_2.b, with tint
 * i1_2.a(composer).q and the A_2.l(…, 24) modifier, unless the change check skips.
 */
package app.drawer;

import v0.f1_2;
import v0.i1_2;

public final class IconSlotD implements a7.e_2 {
   public static final IconSlotD INSTANCE = new IconSlotD();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2) composerArg;
      if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
         X0.e_2 icon = t0.G_2.a();
         long tint = i1_2.a(composer).q;
         f1_2.b(icon, null, androidx.compose.foundation.layout.A_2.l(androidx.compose.ui.g_2.a_2.a, 24), tint, composer, 432, 0);
      } else {
         ((y0.m_2) composer).T();
      }

      return N6.A_2.a;
   }
}
