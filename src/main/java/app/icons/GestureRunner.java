/*
 * Coroutine body that first reports DrawerSection.NONE to onStartFunc, then runs onRunFunc and
 * swallows any Exception that run throws. Each invoke builds a fresh copy through create and runs
 * it straight through with Unit as the resumed value. The body calls no suspend function, so it
 * finishes in one pass and returns Unit.
 */
package app.icons;

import app.tabs.DrawerSection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GestureRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public GestureRunner(Function1 onStart, Function0 onRun, Continuation continuation) {
        super(2, continuation);
        this.onStartFunc = onStart;
        this.onRunFunc = onRun;
    }

    private final Object INVOKE(CoroutineScope scope, Continuation continuation) {
        return ((GestureRunner) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GestureRunner(this.onStartFunc, this.onRunFunc, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons result2 = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried by the resumed result before any callback runs.
        kotlin.ResultKt.throwOnFailure(result);

        DrawerSection drawerSection = DrawerSection.NONE;
        // This call sits outside the try, so an exception from onStartFunc propagates and
        // onRunFunc is skipped.
        onStartFunc.invoke(drawerSection);
        try {
            onRunFunc.invoke();
        } catch (Exception e) {
            // Failures of the action are ignored.
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return INVOKE((CoroutineScope) p1, (Continuation) p2);
    }

    public final Function1 onStartFunc;
    public final Function0 onRunFunc;
}
