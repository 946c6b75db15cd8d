package app.subscription;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// Action That Launches Coroutine To Set Mode
public final class LaunchSetModeAction implements Function0<Object> {
    public final CoroutineScope scope;
    public final int mode;
    public final MutableIntState modeState;
    public final MutableState modeThreeSelected;

    public LaunchSetModeAction(CoroutineScope coroutineScope, int i, MutableIntState mutableIntState, MutableState mutableState) {
        this.scope = coroutineScope;
        this.mode = i;
        this.modeState = mutableIntState;
        this.modeThreeSelected = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each invocation builds a new SetModeSuspend with a null continuation and passes it, with
        // the scope, to launch. The mode and states stay fixed at construction.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetModeSuspend(this.mode, this.modeState, this.modeThreeSelected, (Continuation) null));
        return Unit.INSTANCE;
    }
}
