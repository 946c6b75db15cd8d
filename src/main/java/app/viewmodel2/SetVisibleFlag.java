/*
 * Sets one boolean in the view model's main UiState to the captured $visible value, as a coroutine
 * body. invokeSuspend casts getMainState to MutableStateFlow and then loops on compareAndSet with
 * a UiState.copy$default call. In that call this.$visible is the only argument not fixed in the
 * code. The same read, copy and retry shape is used by the setters in SettingsUpdater for other
 * slots of this state.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Two-argument suspend lambda: create binds a fresh instance to a continuation, and invoke runs it
 * with Unit as the resume value.
 */
public final class SetVisibleFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;
    public final boolean $visible;

    public SetVisibleFlag(Continuation completion, MainViewModel mainViewModel, boolean visible) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$visible = visible;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetVisibleFlag(completion, this.$viewModel, this.$visible);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetVisibleFlag) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        // A main state that is not a MutableStateFlow would fail this cast with ClassCastException
        // before anything is written.
        MutableStateFlow stateFlow = (MutableStateFlow) this.$viewModel.getMainState();
        Object value;
        // Retries until compareAndSet accepts the copy. Each pass rebuilds the copy from the freshly
        // read state, so a concurrent change to another field is carried over, not reverted.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value,
                UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, this.$visible, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -16385, -1, 63)));
        return Unit.INSTANCE;
    }
}
