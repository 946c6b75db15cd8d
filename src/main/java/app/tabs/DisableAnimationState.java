/*
 * A suspend lambda bound to one MainViewModel whose body only turns the header off. invoke casts
 * its arguments to a CoroutineScope and a Continuation and hands them to create, which builds a
 * fresh instance around the same view model. invokeSuspend then runs on that instance.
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

public final class DisableAnimationState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public DisableAnimationState(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each launch's continuation state apart, while the view
        // model stays shared.
        return new DisableAnimationState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once, and the return value is always Unit.
        Unit unit = Unit.INSTANCE;
        ((DisableAnimationState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so the header is left as it was; with no suspension
        // point, the body completes in a single call.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setHeaderVisible(false);
        return Unit.INSTANCE;
    }
}
