/*
 * Continuation for StateMachine's outer call, with fields for the records, holders and iterator in
 * use. invokeSuspend stores the result, sets the sign bit of suspendFlags rather than label, and
 * re-enters the static resumeOuter, passing null for every argument except itself.
 */
package app.continuation;

import coroutines.Continuation2;
import holders.IteratorHolder;
import holders.ValuesHolder;
import records.KeyRecord;
import records.StateRecord;
import snapshots.StateSnapshot;

public final class OuterCallContinuation extends Continuation2 {
	public int label;
	public Object result;
	public StateMachine owner;
	public StateRecord stateHolder;
	public StateSnapshot state;
	public KeyRecord key;
	public ValuesHolder values;
	public Object temp;
	public IteratorHolder iterator;
	public int suspendFlags;

	public OuterCallContinuation(StateMachine outer, Continuation2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	public final StateMachine outer;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.suspendFlags |= Integer.MIN_VALUE;
		var i = StateMachine.resumeOuter(this.outer, null, null, null, null, null, null, this);
		return i;
	}
}
