/*
 * Replaces the LoadingState held in the view model's main UiState with a new one built from a
 * captured flag and message. invoke makes a fresh instance through create and runs invokeSuspend.
 * invokeSuspend loops until compareAndSet stores its copy and never suspends.
 */
package app.viewmodel2;

import app.main.UiState;
import app.render.LoadingState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class UpdateSettingsMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Message passed to the LoadingState constructor. A null is handed on as is.
     */
    public final String f$message;
    /**
     * First constructor argument of the new LoadingState.
     */
    public final boolean f$isEnabled;
    public final MainViewModel viewModel;

    public UpdateSettingsMessage(MainViewModel viewModel, boolean isEnabled, String message, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$isEnabled = isEnabled;
        this.f$message = message;
    }

    /**
     * Returns a new instance with the same flag and message for the given continuation; the value
     * argument is not used.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        Continuation updateSettingsMessage = new UpdateSettingsMessage(this.viewModel, this.f$isEnabled, this.f$message, continuation);
        return updateSettingsMessage;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((UpdateSettingsMessage) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object value;
        final boolean isEnabled = this.f$isEnabled;
        final String message = this.f$message;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown here, and the loading state stays unchanged.
        ResultKt.throwOnFailure(result);
        StateFlow mainState = this.viewModel.getMainState();
        MutableStateFlow mutableState;
        // A new LoadingState is built on each pass. If compareAndSet fails because the state moved
        // after getValue, the copy is redone on the newer value, so other fields changed in the
        // meantime are kept.
        do {
            mutableState = (MutableStateFlow) mainState;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet((UiState) value, UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, new LoadingState(isEnabled, message), null, false, false, false, false, false, false, false, false, false, -1, -33554433, 63)));
        return Unit.INSTANCE;
    }
}
