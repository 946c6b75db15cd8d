/*
 * Resume data for the static f_2.c call. invokeSuspend stores the result, sets label's sign bit
 * and calls f_2.c(owner, null, this) again.
 */
package topics;

import N2.f_2;

public final class TopicsContinuation extends T6.c_2 {

    public Object result;
    public int label;
    public final f_2 owner;
    public f_2 currentOwner;

    public TopicsContinuation(f_2 owner, R6.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return f_2.c(this.owner, null, this);
    }
}
