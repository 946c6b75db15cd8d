/*
 * Continuation object for PromptScreens.scrollToTop: on resumption it stores the incoming value in
 * result, marks label, and calls scrollToTop again with itself.
 */
package app.subscription;

public final class ResumeContinuation2 extends T6.c_2 {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return PromptScreens.scrollToTop(null, this);
    }

    public ResumeContinuation2(R6.d_2 continuation) {
        super(continuation);
    }
}
