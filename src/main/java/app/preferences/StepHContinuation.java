/*
 * Resumption frame for PreferenceKeys.setBooleanPreferenceH. invokeSuspend saves the resumed
 * value, flags the label's sign bit and re-enters that method on the stored owner, always passing
 * false.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepHContinuation extends ContinuationImpl {
     public Object result;
     public int label;
     public final PreferenceKeys owner;

     public StepHContinuation(PreferenceKeys owner, ContinuationImpl continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object obj) {
         this.result = obj;
         // sign bit marks this as a resumed call
         this.label |= Integer.MIN_VALUE;
         return this.owner.setBooleanPreferenceH(false, this);
     }
}
