/*
 * Stores a captured TextFieldValue in the view model's pending PromptsState, as a coroutine body.
 * The copy passes null in the first slot and the entry in the second. This mirrors
 * SetHistoryItems, which fills the first slot with a list, and both write the same
 * MutableStateFlow with the same compareAndSet retry.
 */
package app.viewmodel2;

import app.ui.state.PromptsState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetSelectedEntry extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;
    /**
     * A TextFieldValue carries text and selection together, so both reach the state in one update.
     */
    public final TextFieldValue $entry;

    public SetSelectedEntry(MainViewModel mainViewModel, TextFieldValue entry, Continuation completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$entry = entry;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetSelectedEntry(this.$viewModel, this.$entry, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetSelectedEntry) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = this.$viewModel.getPendingState();
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, PromptsState.copy((PromptsState) value, null, this.$entry, null, false, false, false, 61)));
        return Unit.INSTANCE;
    }
}
