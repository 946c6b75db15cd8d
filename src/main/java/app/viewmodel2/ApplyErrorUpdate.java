/*
 * Records a flag and a PurchasesError in the view model's premium state from a coroutine that does
 * not suspend. Both values are captured at construction and carried through create into the
 * running instance. They are written together in one PremiumState.copy, so an observer of the flow
 * sees them change in the same update.
 */
package app.viewmodel2;

import app.paywall.PremiumState;
import com.revenuecat.purchases.PurchasesError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that stores a flag and a purchase error in the premium state.
public final class ApplyErrorUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean enabled;
    /**
     * Purchase error written in the same copy as enabled.
     */
    public final PurchasesError error;

    public ApplyErrorUpdate(MainViewModel viewModel, boolean enabled, PurchasesError error,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.error = error;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyErrorUpdate(viewModel, enabled, error, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyErrorUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, and neither value is stored.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<PremiumState> state = viewModel.getMutablePlanState();
        while (true) {
            PremiumState current = state.getValue();
            PremiumState updated = PremiumState.copy(
                current, null, null, false, false, false, false, enabled, false, false, false,
                false, false, null, error, null, 49087);
            // Retries with a fresh read whenever another coroutine changed the state after it was
            // read, so that change is not lost.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
