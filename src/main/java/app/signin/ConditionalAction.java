package app.signin;

public final class ConditionalAction implements a7.a_2 {
   public final a7.a_2 action;
   public final boolean skip;

   public ConditionalAction(a7.a_2 action, boolean skip) {
      this.skip = skip;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // When skip is true the action never runs, yet invoke still returns normally.
      if (!this.skip) {
         this.action.invoke();
      }

      return N6.A_2.a;
   }
}
