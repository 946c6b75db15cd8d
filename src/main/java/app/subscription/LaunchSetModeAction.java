package app.subscription;

import kotlinx.coroutines.CoroutineScope;

import app.function.NullaryFunction;

import app.runtime.IntStateHolder;
import app.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Action That Launches Coroutine To Set Mode
public final class LaunchSetModeAction implements NullaryFunction {
    public final CoroutineScope scope;
    public final int mode;
    public final IntStateHolder modeState;
    public final MutableState modeThreeSelected;

    public LaunchSetModeAction(CoroutineScope coroutineScope, int i, IntStateHolder mutableIntState, MutableState mutableState) {
        this.scope = coroutineScope;
        this.mode = i;
        this.modeState = mutableIntState;
        this.modeThreeSelected = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each invocation builds a new SetModeSuspend with a null continuation and passes it, with
        // the scope and 3, to l7.G_2.z. The mode and states stay fixed at construction.
        l7.G_2.z(this.scope, null, null, new SetModeSuspend(this.mode, this.modeState, this.modeThreeSelected, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
