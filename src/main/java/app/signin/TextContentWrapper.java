/*
 * Captures thirteen values and replays them into ButtonKt.Button through a two-argument invoke.
 * Eleven are passed on as stored, in the order Button takes them: modifier, two strings, number,
 * style, four longs, callback and flag. changed and defaults are adjusted first, and all fields
 * are final, so repeated calls reuse the same arguments.
 */
package app.signin;

import R0.e0_2;
import y0.R0_2;

public final class TextContentWrapper implements a7.e_2 {
   public final long firstLong;
   public final long secondLong;
   public final long thirdLong;
   public final long fourthLong;
   public final a7.a_2 callback;
   public final boolean flag;
   public final int changed;
   public final int defaults;
   public final int number;
   public final e0_2 style;
   public final String primaryText;
   public final String secondaryText;
   public final androidx.compose.ui.g_2 modifier;

   /**
    * Constructor order differs from field declaration order. Only this parameter order matters to
    * callers, since invoke reads the fields by name.
    */
   public TextContentWrapper(androidx.compose.ui.g_2 modifier, String primaryText, String secondaryText, int number, e0_2 style, long firstLong, long secondLong, long thirdLong, long fourthLong, a7.a_2 callback, boolean flag, int changed, int defaults) {
      this.modifier = modifier;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.number = number;
      this.style = style;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.thirdLong = thirdLong;
      this.fourthLong = fourthLong;
      this.callback = callback;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2)composerArg;
      ((Integer)changedArg).intValue();
      // Unlike changed, defaults goes to R0_2.a without setting bit 1: changed 8 goes in as 9,
      // while defaults 8 goes in as 8. changedArg is unboxed and discarded, which still throws on
      // null or a non-Integer.
      int updatedChanged = R0_2.a(this.changed | 1);
      int updatedDefaults = R0_2.a(this.defaults);
      int currentNumber = this.number;
      e0_2 currentStyle = this.style;
      long currentFirst = this.firstLong;
      long currentSecond = this.secondLong;
      long currentThird = this.thirdLong;
      long currentFourth = this.fourthLong;
      a7.a_2 currentCallback = this.callback;
      boolean currentFlag = this.flag;
      androidx.compose.ui.g_2 currentModifier = this.modifier;
      String currentPrimary = this.primaryText;
      String currentSecondary = this.secondaryText;
      ButtonKt.Button(currentModifier, currentPrimary, currentSecondary, currentNumber, currentStyle, currentFirst, currentSecond, currentThird, currentFourth, currentCallback, currentFlag, composer, updatedChanged, updatedDefaults);
      return N6.A_2.a;
   }
}
