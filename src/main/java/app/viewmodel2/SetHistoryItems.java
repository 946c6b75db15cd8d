/*
 * Replaces the item list in the view model's pending PromptsState with a captured list, as a
 * coroutine body that SettingsUpdater's flag 0 runs. The update reads the current state, builds a
 * copy with the new list in the first slot, and retries through MutableStateFlow.compareAndSet
 * until no other writer changed the state in between.
 */
package app.viewmodel2;

import java.util.List;

import app.ui.state.PromptsState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetHistoryItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;
    /**
     * The list is stored as given; nothing here copies it before it goes into the state.
     */
    public final List $items;

    public SetHistoryItems(Continuation completion, MainViewModel mainViewModel, List list) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetHistoryItems(completion, this.$viewModel, this.$items);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetHistoryItems) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = this.$viewModel.getPendingState();
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, PromptsState.copy((PromptsState) value, this.$items, null, null, false, false, false, 62)));
        return Unit.INSTANCE;
    }
}
