/*
 * Coroutine body that calls setRestoring(true) on the main view model and then
 * trackTrigger("permanent_drawer_button"), in that order. invoke builds a fresh copy through
 * create and runs it at once, so each call of invoke repeats both view-model calls.
 */
package app.drawer;

import app.viewmodel2.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block for the permanent drawer button. It never suspends and always returns Unit.INSTANCE.
 */
public final class DrawerButtonSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;

    public DrawerButtonSetup(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; the new block keeps the same view model reference and
        // binds only the given continuation.
        return new DrawerButtonSetup($viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DrawerButtonSetup block = (DrawerButtonSetup) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so neither view-model call runs in that
        // case.
        ResultKt.throwOnFailure(result);
        $viewModel.setRestoring(true);
        $viewModel.trackTrigger("permanent_drawer_button");
        return Unit.INSTANCE;
    }
}
