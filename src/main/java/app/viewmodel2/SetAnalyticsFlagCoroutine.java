/*
 * Sets one boolean field of the view model's main UiState to the captured enabled value. invoke
 * runs a fresh instance from create. invokeSuspend rethrows a failed resume result, then copies
 * the current state and retries with compareAndSet until its copy is stored, returning Unit
 * without suspending.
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

public final class SetAnalyticsFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean enabled;

    /**
     * The 2 tells SuspendLambda this body takes two arguments, a scope and a continuation.
     */
    public SetAnalyticsFlagCoroutine(Continuation continuation, MainViewModel viewModel, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetAnalyticsFlagCoroutine(continuation, this.viewModel, this.enabled);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetAnalyticsFlagCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast assumes getMainState returns a MutableStateFlow; any other type throws
        // ClassCastException here.
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getMainState();
        // Rebuilds from a fresh read until compareAndSet returns true. Only enabled varies
        // between runs.
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object copy = UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, this.enabled, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -4097, -1, 63);
            // compareAndSet compares by equals, so if a racing write leaves an equal UiState the
            // swap still succeeds. A differing one sends the loop round again, keeping that
            // write's other fields.
            if (mutableStateFlow.compareAndSet(value, copy)) {
                return Unit.INSTANCE;
            }
        }
    }
}
