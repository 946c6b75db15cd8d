/*
 * Continuation frame for a suspended Emitter.emit call. Resuming it saves the value in result,
 * marks label with its sign bit and re-enters emit on the same emitter with null and itself as
 * arguments.
 */
package app.preferences;

import flows.Emitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationNinth extends ContinuationImpl {
     public Object result;
     public int label;
     public final Emitter emitter;

     public EmitContinuationNinth(Emitter emitter, Continuation continuation) {
         super(continuation);
         this.emitter = emitter;
     }

     @Override
     public final Object invokeSuspend(Object obj) {
         this.result = obj;
         // sign bit marks this as a resumed call
         this.label |= Integer.MIN_VALUE;
         return this.emitter.emit((Object) null, this);
     }
}
