/*
 * Content block with no state. Unless the skip check holds, it calls f1_2.b with q0.e_2.a() and
 * o1.f_2.a(2131689965, composer); otherwise it only calls T().
 */
package app.signin;

import v0.f1_2;

public final class PreviewContent implements a7.e_2 {
   /**
    * One shared instance suffices because the object has no fields.
    */
   public static final PreviewContent instance = new PreviewContent();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2)composerArg;
      // Skips drawing when nothing changed and the composer allows skipping
      if ((((Number)changedArg).intValue() & 3) != 2 || !((y0.m_2)composer).D()) {
         f1_2.b(q0.e_2.a(), o1.f_2.a(2131689965, composer), null, 0L, composer, 0, 12);
      } else {
         ((y0.m_2)composer).T();
      }

      return N6.A_2.a;
   }
}
