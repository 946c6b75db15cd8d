/*
 * Stores the given items in the view model's premium state from a coroutine that never suspends.
 * invokeSuspend reads the current PremiumState, copies it with a snapshot of items, and publishes
 * it through compareAndSet, retrying when another coroutine wrote first.
 */
package app.viewmodel2;

import kotlin.collections.CollectionsKt;
import app.paywall.PremiumState;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that stores a copy of the given items in the premium state.
public final class ApplyListItemsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final ArrayList items;

    public ApplyListItemsUpdate(MainViewModel viewModel, ArrayList items,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyListItemsUpdate(viewModel, items, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyListItemsUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<PremiumState> state = viewModel.getMutablePlanState();
        while (true) {
            PremiumState current = state.getValue();
            // toList takes a new list of the items on each attempt, so later changes to the
            // caller's ArrayList do not reach the stored state.
            PremiumState updated = PremiumState.copy(
                current, null, CollectionsKt.toList(items), false, false, false, false, false,
                false, false, false, false, false, null, null, null, 65533);
            // Fails if the state moved on since it was read. The next pass then snapshots the
            // items again and copies the newer state.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
