/*
 * Carries resume data for HistoryScreenKt.scrollToFocusedItem. invokeSuspend stores the incoming
 * result in argument, sets the sign bit of label, and calls that function again with itself, zero,
 * false and nulls.
 */
package app.historico.ui;

public final class AnimationContinuation extends T6.c_2 {
    public int label;
    public Object argument;
    public Object receiver;
    public float endValue;
    public Object state;
    public float startValue;

    @Override
    public final Object invokeSuspend(Object result) {
        this.argument = result;
        this.label |= Integer.MIN_VALUE;
        return HistoryScreenKt.scrollToFocusedItem(0.0f, 0, this, null, null, null, false);
    }

    public AnimationContinuation(R6.d_2 completion) {
        super(completion);
    }
}
