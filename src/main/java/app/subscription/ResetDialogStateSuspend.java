/*
 * Coroutine body that hides the dialog and replaces the entry state with a fresh HistoryEntry when
 * resetRequested holds true, and otherwise changes nothing. It runs to completion in one step and
 * never suspends.
 */
package app.subscription;

import app.function.BinaryFunction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.result.ResultUtils;

import app.runtime.MutableState;

import app.message.HistoryEntry;

import kotlinx.coroutines.CoroutineScope;

public final class ResetDialogStateSuspend extends SuspendLambda implements BinaryFunction {
    public final MutableState resetRequested;
    public final MutableState dialogVisible;
    public final MutableState entryState;

    public ResetDialogStateSuspend(MutableState resetRequested, MutableState dialogVisible, MutableState entryState, Continuation continuation) {
        super(2, continuation);
        this.resetRequested = resetRequested;
        this.dialogVisible = dialogVisible;
        this.entryState = entryState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The runtime calls create to get a fresh instance bound to a new continuation, and the
        // same three state references are handed to that instance.
        return new ResetDialogStateSuspend(resetRequested, dialogVisible, entryState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetDialogStateSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown here, before any state is touched.
        ResultUtils.throwOnFailure(obj);
        // resetRequested must hold a non-null Boolean, because a null value would throw on
        // unboxing.
        if (((Boolean) resetRequested.getValue()).booleanValue()) {
            dialogVisible.setValue(Boolean.FALSE);
            entryState.setValue(new HistoryEntry("", 0L, 6));
        }
        return Unit.INSTANCE;
    }
}
