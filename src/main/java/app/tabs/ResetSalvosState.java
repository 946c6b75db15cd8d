/*
 * A suspend lambda that TabNavigationAction launches for index 1, after navigating to salvos. Its
 * body clears the same four MainViewModel flags, in the same order, as the historico, profile,
 * settings, subsmanager and ajuda resets. invoke casts its arguments to a CoroutineScope and a
 * Continuation, gets a fresh copy from create, and runs its body with Unit.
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

public final class ResetSalvosState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ResetSalvosState(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetSalvosState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((ResetSalvosState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each setter gets false, so running the body twice leaves the same state as running it
        // once.
        this.viewModel.setFilterActive(false);
        this.viewModel.setBillingReady(false);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return Unit.INSTANCE;
    }
}
