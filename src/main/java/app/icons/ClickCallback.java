/*
 * Implements Q_2's a() by invoking onClick with Boolean.FALSE when the isEnabled flag given at
 * construction is true, and doing nothing otherwise.
 */
package app.icons;

import kotlin.jvm.functions.Function1;

import y0.Q_2;

public final class ClickCallback implements Q_2
        {
   public final boolean isEnabled;
   public final Function1 onClick;

   public ClickCallback(Function1 callback, final boolean println) {

      isEnabled = println;
      onClick = callback;

   }

   @Override
   public final void a() {
      if (isEnabled) {
         Boolean value = Boolean.FALSE;
         onClick.invoke(value);
      }

   }
}
