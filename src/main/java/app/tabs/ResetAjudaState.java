/*
 * A suspend lambda that TabNavigationAction launches for index 4, after navigating to ajuda. Its
 * body switches four MainViewModel flags off in order: filter active, billing ready, header
 * visible, menu open. invoke casts its arguments, lets create build a fresh copy holding the same
 * view model, and runs invokeSuspend on it with Unit.
 */
package app.tabs;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.viewmodel2.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ResetAjudaState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ResetAjudaState(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetAjudaState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((ResetAjudaState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown before any setter, so on failure none of the four setters
        // runs.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setFilterActive(false);
        this.viewModel.setBillingReady(false);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return Unit.INSTANCE;
    }
}
