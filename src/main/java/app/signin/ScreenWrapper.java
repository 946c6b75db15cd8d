/*
 * Re-invokes FeedbackDialogUi.FeedbackDialog with a captured callback and flag, passing defaults
 * through unchanged.
 */
package app.signin;

import y0.R0_2;

public final class ScreenWrapper implements a7.e_2 {
   public final boolean flag;
   public final a7.a_2 callback;
   public final int defaults;
   public final int changed;

   public ScreenWrapper(a7.a_2 callback, boolean flag, int changed, int defaults) {
      this.callback = callback;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.l_2 composer = (y0.l_2)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is unboxed and ignored, so a null or non-Integer still throws. Only the stored
      // changed, with bit 1 forced on, reaches R0_2.a, e.g. 0 becomes 1.
      int updatedChanged = R0_2.a(this.changed | 1);
      a7.a_2 currentCallback = this.callback;
      boolean currentFlag = this.flag;
      int currentDefaults = this.defaults;
      FeedbackDialogUi.FeedbackDialog(currentCallback, currentFlag, composer, updatedChanged, currentDefaults);
      return N6.A_2.a;
   }
}
