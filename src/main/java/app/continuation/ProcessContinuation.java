/*
 * Continuation for StateMachine's inner processing call. invokeSuspend stores the result, sets the
 * sign bit of flags rather than label, and re-enters resumeInner on outerMachine, passing null for
 * every argument except itself.
 */
package app.continuation;

import coroutines.Continuation2;
import holders.IteratorHolder;
import holders.ValuesHolder;
import records.KeyRecord;
import records.StateRecord;

public final class ProcessContinuation extends Continuation2 {
	public int label;
	public Object result;
	public StateMachine owner;
	public StateRecord stateHolder;
	public KeyRecord key;
	public ValuesHolder values;
	public Object temp;
	public IteratorHolder iterator;
	public int flags;

	public ProcessContinuation(StateMachine outerMachine, Continuation2 continuation) {
		super(continuation);
		this.outerMachine = outerMachine;
	}

	public final StateMachine outerMachine;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		var i = this.outerMachine.resumeInner(null, null, null, null, null, this);
		return i;
	}
}
