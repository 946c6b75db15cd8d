/*
 * Holds the suspended state of MainViewModel.typeOutText: saved locals in L$0, L$1 and I$0, the
 * resume value in result, and the resume point in label.
 */
package app.viewmodel2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public CharSequence L$1;
    public int I$0;
    public Object result;
    public int label;
    public final MainViewModel this$0;

    public RetryContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before typeOutText is re-entered with this same
        // continuation and a null second argument.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.typeOutText(this.this$0, null, this);
    }
}
