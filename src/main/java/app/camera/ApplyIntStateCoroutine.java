/*
 * Reads an integer from a Compose state holder and passes it to the bottom sheet controller as its
 * delay. The body does no suspending work, so one run reads the value and applies it at once.
 */
package app.camera;

import app.camera2.BottomSheetController;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ApplyIntStateCoroutine extends SuspendLambda implements Function2 {
    public final BottomSheetController sheet;
    public final MutableState stateHolder;

    public ApplyIntStateCoroutine(BottomSheetController sheet, MutableState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.sheet = sheet;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance that shares the captured sheet and state, bound to the new
        // continuation, so each launch runs on its own copy.
        return new ApplyIntStateCoroutine(this.sheet, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation; the casts
        // fail otherwise.
        ApplyIntStateCoroutine applyIntStateCoroutine = (ApplyIntStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyIntStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K($result);
        // The state is read when the body runs, not when the coroutine is created, so later
        // changes made before launch are picked up; a non-Number value throws ClassCastException.
        int intValue = ((Number) this.stateHolder.getValue()).intValue();
        this.sheet.setDelay(intValue);
        return Unit.INSTANCE;
    }
}
