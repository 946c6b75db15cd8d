/*
 * Resets MainViewModel's mutable plan PremiumState by replacing it with a copy built from null and
 * false arguments and the trailing number 65407. create makes a fresh instance for each
 * continuation and invoke runs it immediately. invokeSuspend writes with a compareAndSet loop, so
 * a concurrent plan update is not overwritten by a stale copy.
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

public final class ResetDialogUpdate extends SuspendLambda implements BinaryFunction {
    public final MainViewModel viewModel;

    public ResetDialogUpdate(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetDialogUpdate(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other lambdas of this kind, invoke discards the result of invokeSuspend and
        // returns Unit directly; since invokeSuspend only returns Unit, callers see the same
        // value.
        ResetDialogUpdate resetDialogUpdate = (ResetDialogUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetDialogUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getMutablePlanState();
        Object value;
        // Retries until the flow still holds the snapshot that the copy was built from.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PremiumState.copy((PremiumState) value, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, 65407)));
        return Unit.INSTANCE;
    }
}
