/*
 * A suspend lambda that TabNavigationAction launches for index 0, after navigating to camera.
 * Unlike the other tab resets, it leaves filter active and billing ready alone and switches off
 * only header visible and then menu open. create copies the bound view model into a fresh
 * instance, and invoke runs that instance's body at once.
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

public final class ResetCameraState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ResetCameraState(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores obj; only the continuation and the stored view model reach the new
        // instance.
        return new ResetCameraState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw ClassCastException.
        Unit unit = Unit.INSTANCE;
        ((ResetCameraState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj holds a failure, so neither flag changes in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return Unit.INSTANCE;
    }
}
