/*
 * Resumption frame for PreferenceKeys.resetPreferenceC. invokeSuspend records the resumed value,
 * sets the label's sign bit and calls that method again on the stored owner, passing itself as the
 * continuation.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {
     public Object result;
     public int label;
     public final PreferenceKeys owner;

     public StepCContinuation(PreferenceKeys owner, ContinuationImpl continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object obj) {
         this.result = obj;
         // sign bit marks this as a resumed call
         this.label |= Integer.MIN_VALUE;
         return this.owner.resetPreferenceC(this);
     }
}
