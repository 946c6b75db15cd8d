/*
 * Sets or clears one boolean field of MainViewModel's main UiState, depending on the captured
 * $refreshing flag. create and invoke clone the lambda and run it at once, and invokeSuspend
 * writes through a compareAndSet retry loop. When $refreshing is true, the field is set to true
 * only if the current state is not premium. When it is false, the field is set to false whatever
 * the premium status.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.main.UiState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ApplyLoadingUpdate extends SuspendLambda implements BinaryFunction {

    /**
     * Chooses the branch: true may set the field, false always clears it.
     */
    public final boolean $refreshing;
    public final MainViewModel this$0;

    public ApplyLoadingUpdate(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.$refreshing = z;
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arguments go in the order continuation, view model, flag, which matches the
        // constructor rather than the field order.
        return new ApplyLoadingUpdate(continuation, this.this$0, this.$refreshing);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyLoadingUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.$refreshing) {
            // The premium check reads the state once, before the loop. In the premium case nothing
            // is written at all, so the field keeps its previous value.
            if (!((UiState) ((MutableStateFlow) this.this$0.getMainState()).getValue()).isPremium()) {
                MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getMainState();
                Object value;
                // This loop has the same shape as the one in the else branch. The two copy calls
                // pass identical trailing numbers and differ only in one boolean argument, true
                // here and false below.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, false, false, null, null, null, false, 0, false, false, null, false,
                        false, false, false, false, null, null, false, null, null, false, null, false, false, false,
                        true, false, 0, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null,
                        false, false, false, false, false, false, false, false, false, -268435457, -1, 63)));
            }
        } else {
            MutableStateFlow mutableStateFlow2 = (MutableStateFlow) this.this$0.getMainState();
            Object value2;
            // Retries until compareAndSet accepts a copy built from the snapshot just read, so a
            // change from a concurrent writer is not overwritten.
            do {
                value2 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value2, UiState.copy((UiState) value2, false, false, null, null, null, false, 0, false, false, null, false,
                    false, false, false, false, null, null, false, null, null, false, null, false, false, false, false,
                    false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false,
                    null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false,
                    false, false, false, false, false, false, -268435457, -1, 63)));
        }
        return Unit.INSTANCE;
    }
}
