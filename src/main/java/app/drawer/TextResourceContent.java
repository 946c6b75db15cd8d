/*
 * Composable text slots, where each of fourteen shared instances passes o1.f_2.a(id, composer) for
 * an id fixed by its index to P4_2.b. Every other P4_2.b argument is the same in every case. The
 * value is fetched through the composer on each pass that is not skipped, rather than stored in
 * the instance. Several indices share one id, so distinct constants can show identical text.
 */
package app.drawer;

import v0.P4_2;

public final class TextResourceContent implements a7.e_2 {
   /**
    * Fourteen prebuilt instances cover indices 0 to 13. They are declared out of numeric order,
    * but each constant's number matches the index it passes.
    */
   public static final TextResourceContent TEXT_0 = new TextResourceContent(0);
   public static final TextResourceContent TEXT_1 = new TextResourceContent(1);
   public static final TextResourceContent TEXT_10 = new TextResourceContent(10);
   public static final TextResourceContent TEXT_11 = new TextResourceContent(11);
   public static final TextResourceContent TEXT_12 = new TextResourceContent(12);
   public static final TextResourceContent TEXT_13 = new TextResourceContent(13);
   public static final TextResourceContent TEXT_2 = new TextResourceContent(2);
   public static final TextResourceContent TEXT_3 = new TextResourceContent(3);
   public static final TextResourceContent TEXT_4 = new TextResourceContent(4);
   public static final TextResourceContent TEXT_5 = new TextResourceContent(5);
   public static final TextResourceContent TEXT_6 = new TextResourceContent(6);
   public static final TextResourceContent TEXT_7 = new TextResourceContent(7);
   public static final TextResourceContent TEXT_8 = new TextResourceContent(8);
   public static final TextResourceContent TEXT_9 = new TextResourceContent(9);
   /**
    * Chooses the id. Indices 0 to 12 each have their own case; every other value, including 13 and
    * negatives, takes the default case.
    */
   public final int index;

   /**
    * The constructor is public, so callers can create indices beyond 13; such an instance shows
    * the same text as index 6.
    */
   public TextResourceContent(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2) composerArg;
      // Every case runs the same change check. With changedArg 2 it draws only when D() is false,
      // and with 0, 1 or 3 it always draws. A skipped pass calls T() and does not call P4_2.b.
      switch (this.index) {
      // Same id as case 7.
      case 0:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            // Only the id and the composer differ between cases; the trailing 0, 0, 131070 are
            // identical everywhere.
            P4_2.b(o1.f_2.a(2131690060, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Same id as case 8.
      case 1:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689572, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // The only case using this id.
      case 2:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131690043, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Same id as case 10.
      case 3:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689971, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Same id as case 11.
      case 4:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689752, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Same id as case 12.
      case 5:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689670, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Same id as the default case, which TEXT_13 reaches.
      case 6:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131690024, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Repeats case 0's id, so TEXT_7 and TEXT_0 show the same text.
      case 7:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131690060, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Repeats case 1's id.
      case 8:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689572, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Like case 2, this uses an id that no other case uses.
      case 9:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689851, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Repeats case 3's id.
      case 10:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689971, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Repeats case 4's id.
      case 11:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689752, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Repeats case 5's id.
      case 12:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131689670, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      // Reached by TEXT_13 and by any index outside 0 to 12; uses the same id as case 6.
      default:
         if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            P4_2.b(o1.f_2.a(2131690024, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                  0, 0, null, null, composer, 0, 0, 131070);
         } else {
            ((y0.m_2) composer).T();
         }

         return N6.A_2.a;
      }
   }
}
