/*
 * Coroutine body that shows the sign-in error of a captured SignInState as an Android toast when
 * one is present, and does nothing when the error is null.
 */
package app.signin;

import android.content.Context;
import android.widget.Toast;

import app.auth.SignInState;

public final class ErrorToastEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final Context context;
   public final SignInState state;

   public ErrorToastEffect(SignInState state, Context context, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.context = context;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new ErrorToastEffect(this.state, this.context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((ErrorToastEffect)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result passed in is rethrown here, before any toast is shown.
      kotlin.ResultKt.throwOnFailure(result);
      // getSignInError is read twice, once for the null check and once for the text, so the
      // message shown is whatever the state returns on the second read.
      if (this.state.getSignInError() != null) {
         // Duration 1 is Toast.LENGTH_LONG.
         Toast.makeText(this.context, this.state.getSignInError(), 1).show();
      }

      return kotlin.Unit.INSTANCE;
   }
}
