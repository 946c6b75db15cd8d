/*
 * Continuation for a CameraHandler call: invokeSuspend stores the result, sets the sign bit of
 * label and re-enters handleCamera on target with itself.
 */
package app.continuation;

import camera.CameraHandler;
import coroutines.Continuation2;

public final class ResolveContinuation extends Continuation2 {
	public CameraHandler source;
	public StateMachine owner;
	public Object result;
	public int label;

	public ResolveContinuation(CameraHandler target, Continuation2 continuation) {
		super(continuation);
		this.target = target;
	}

	public final CameraHandler target;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		var i = this.target.handleCamera(null, this);
		return i;
	}
}
