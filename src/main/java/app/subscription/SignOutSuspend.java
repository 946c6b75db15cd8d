/*
 * Coroutine body that calls searchHistorico on the view model with the captured query, then sets
 * the flag state to true through ConsultaScreenKt.setBooleanState. Both steps run in order within
 * one resume. The flag is set only after searchHistorico returns, so an exception from the search
 * leaves the flag unchanged.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;

import app.function.BinaryFunction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

// Suspend function: runs the history search, then sets the flag state
public final class SignOutSuspend extends SuspendLambda implements BinaryFunction {
    public final MainViewModel viewModel;
    public final String query;
    public final MutableState flagState;

    public SignOutSuspend(MainViewModel mainViewModel, String str, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        viewModel = mainViewModel;
        query = str;
        flagState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that shares the view model, query and state.
        return new SignOutSuspend(viewModel, query, flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignOutSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the search runs.
        ResultKt.throwOnFailure(obj);
        viewModel.searchHistorico(query);
        ConsultaScreenKt.setBooleanState(flagState, true);
        return Unit.INSTANCE;
    }
}
