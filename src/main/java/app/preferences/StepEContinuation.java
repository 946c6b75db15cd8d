/*
 * Resumption frame for PreferenceKeys.setIntPreferenceE. invokeSuspend saves the resumed value,
 * flags the label's sign bit and re-enters that method on the stored owner, always with argument
 * 0.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {
     public Object result;
     public int label;
     public final PreferenceKeys owner;

     public StepEContinuation(PreferenceKeys owner, ContinuationImpl continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object obj) {
         this.result = obj;
         // sign bit marks this as a resumed call
         this.label |= Integer.MIN_VALUE;
         return this.owner.setIntPreferenceE(0, this);
     }
}
