/*
 * Resumption frame for PreferenceKeys.setIntPreference. invokeSuspend saves the resumed value,
 * flags the label's sign bit and re-enters that method on the stored owner, always with argument
 * 0.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedStepContinuation extends ContinuationImpl {
     public Object result;
     public int label;
     public final PreferenceKeys owner;

     public IndexedStepContinuation(PreferenceKeys owner, ContinuationImpl continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object obj) {
         this.result = obj;
         // sign bit marks this as a resumed call
         this.label |= Integer.MIN_VALUE;
         return this.owner.setIntPreference(0, this);
     }
}
