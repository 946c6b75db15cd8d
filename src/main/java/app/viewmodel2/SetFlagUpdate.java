/*
 * Writes the captured $flag into MainViewModel's mutable plan PremiumState. create and invoke
 * clone the lambda with the same view model and flag and run it. invokeSuspend updates the state
 * in a compareAndSet retry loop.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.paywall.PremiumState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetFlagUpdate extends SuspendLambda implements BinaryFunction {

    public final MainViewModel this$0;
    /**
     * Written as it is on each run, so both true and false reach the state.
     */
    public final boolean $flag;

    public SetFlagUpdate(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagUpdate(continuation, this.this$0, this.$flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getMutablePlanState();
        Object value;
        // Each attempt builds the copy from the current snapshot, with $flag as the fourth value
        // and 65527 as the trailing number. If the flow changed in the meantime, compareAndSet
        // fails and the loop runs again.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PremiumState.copy((PremiumState) value, null, null, false, this.$flag, false, false, false, false, false, false, false, false, null, null, null, 65527)));
        return Unit.INSTANCE;
    }
}
