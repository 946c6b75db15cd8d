/*
 * Continuation state for HistoryScreenKt.animateScrollToIndex: invokeSuspend saves the result and
 * calls that function again with this object and zero or null arguments.
 */
package app.ui.history;

public final class LayoutAnimationContinuation extends T6.c_2 {
    public float endValue;
    public Object result;
    public Object savedState;
    public int label;
    public float startValue;
    public Object savedTarget;

    public LayoutAnimationContinuation(R6.d_2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call while the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        return HistoryScreenKt.animateScrollToIndex(0.0f, 0, this, null, null, null, false);
    }
}
