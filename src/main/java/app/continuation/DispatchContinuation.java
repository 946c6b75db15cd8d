/*
 * Continuation for StateMachine's dispatch call: invokeSuspend stores the incoming result, sets
 * the sign bit of label and re-enters resumeDispatch with itself as the continuation.
 */
package app.continuation;

import camera.CameraHandler;
import coroutines.Continuation2;

public final class DispatchContinuation extends Continuation2 {
	public StateMachine owner;
	public CameraHandler source;
	public Object result;
	public int label;

	public DispatchContinuation(StateMachine outer, Continuation2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	public final StateMachine outer;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		var i = this.outer.resumeDispatch(null, this);
		return i;
	}
}
