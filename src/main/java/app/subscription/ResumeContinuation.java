/*
 * Continuation state for FlowCollectorAdapter.process. invokeSuspend saves the resumed result and
 * sets the top bit of label while keeping the other bits, so 1 becomes -2147483647. It then calls
 * process again with itself.
 */
package app.subscription;

public final class ResumeContinuation extends T6.c_2 {
    public Object result;
    public int label;
    public final FlowCollectorAdapter adapter;

    public ResumeContinuation(FlowCollectorAdapter flowCollectorAdapter, R6.d_2 continuation) {
        super(continuation);
        this.adapter = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.process(null, this);
    }
}
