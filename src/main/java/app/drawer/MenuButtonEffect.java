/*
 * Coroutine body that, once launched, marks the MainViewModel as restoring, records a
 * "menu_button" trigger, and then calls the supplied menu callback. It holds no state beyond the
 * two captured references and finishes without suspending.
 */
package app.drawer;

import app.viewmodel2.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MenuButtonEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel state;
    public final Function0 onMenuClick;

    public MenuButtonEffect(MainViewModel state, Function0 onMenuClick, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onMenuClick = onMenuClick;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a new instance that shares the same view model and callback.
        return new MenuButtonEffect(state, onMenuClick, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MenuButtonEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Both view-model calls finish before onMenuClick runs, so the callback starts with
        // restoring already set to true and the trigger already recorded.
        state.setRestoring(true);
        state.trackTrigger("menu_button");
        onMenuClick.invoke();
        // This is reached only if onMenuClick returns normally; an exception from it propagates
        // out of invokeSuspend.
        return Unit.INSTANCE;
    }
}
