/*
 * Wraps a no-argument action so that it runs only when skip is false. invoke returns Unit either
 * way, so callers cannot tell whether the action ran.
 */
package app.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
   public final Function0 action;
   public final boolean skip;

   public ConditionalAction(Function0 action, boolean skip) {
      this.skip = skip;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      if (!this.skip) {
         this.action.invoke();
      }

      return Unit.INSTANCE;
   }
}
