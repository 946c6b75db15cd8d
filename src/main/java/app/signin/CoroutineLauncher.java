/*
 * Turns a no-argument call into work handed to a stored scope. invoke builds a
 * SendFeedbackEmailEffect from the captured context, flag and callback, passes it to G_2.z and
 * returns N6.A_2.a.
 */
package app.signin;

import android.content.Context;

import l7.G_2;

public final class CoroutineLauncher implements a7.a_2 {
   public final boolean flag;
   public final Context context;
   public final l7.E_2 scope;
   public final a7.a_2 callback;

   public CoroutineLauncher(l7.E_2 scope, Context context, boolean flag, a7.a_2 callback) {
      this.scope = scope;
      this.context = context;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      l7.E_2 currentScope = this.scope;
      boolean currentFlag = this.flag;
      a7.a_2 currentCallback = this.callback;
      Context currentContext = this.context;
      // Locals are copied from the fields first. The two nulls and the final 3 are passed as
      // given, and the effect gets null as its continuation argument.
      G_2.z(currentScope, null, null, new SendFeedbackEmailEffect(currentContext, currentFlag, currentCallback, null), 3);
      return N6.A_2.a;
   }
}
