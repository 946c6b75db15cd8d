/*
 * A suspend lambda that TabNavigationAction launches for index 2, right after asking the
 * controller for the historico route. Its body sets four MainViewModel flags false, filter active
 * first and menu open last, with billing ready and header visible between. invoke casts its two
 * arguments, gets a fresh copy from create, runs it, and returns Unit whatever the body returned.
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

public final class ResetHistoricoState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ResetHistoricoState(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetHistoricoState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((ResetHistoricoState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj is a failed Result; a successful value, such as the Unit passed by
        // invoke, is ignored.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setFilterActive(false);
        this.viewModel.setBillingReady(false);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return Unit.INSTANCE;
    }
}
