/*
 * A suspend lambda that TabNavigationAction launches for index 3, after navigating to profile. It
 * holds one MainViewModel and clears four of its flags in order: filter active, billing ready,
 * header visible and menu open. create builds a new instance around the same view model, and
 * invoke runs that new instance's body and returns Unit.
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

public final class ResetProfileState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ResetProfileState(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is dropped here; the new instance carries only the stored view model and the given
        // continuation.
        return new ResetProfileState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj and obj2 must be a CoroutineScope and a Continuation, or the casts throw ClassCastException.
        Unit unit = Unit.INSTANCE;
        ((ResetProfileState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure held in obj before any flag is touched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setFilterActive(false);
        this.viewModel.setBillingReady(false);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return Unit.INSTANCE;
    }
}
