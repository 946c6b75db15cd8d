/*
 * Adds 3 to the tickets held in the view model's main UiState, stores the result, and starts a
 * background write of that same number. Order matters: the state is updated first, then
 * WriteTicketToDatabase is launched on the IO dispatcher with the computed value. The UI and the
 * database therefore receive the same count. invokeSuspend does all of this without suspending.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;
import app.main.UiState;
import com.google.firebase.auth.FirebaseUser;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class UpdateCounterAndNotify extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Signed-in user whose record the launched write targets. It is forwarded as is.
     */
    public final FirebaseUser f$user;
    public final MainViewModel viewModel;

    public UpdateCounterAndNotify(MainViewModel viewModel, FirebaseUser firebaseUser, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$user = firebaseUser;
    }

    /**
     * Ignores the scope value and returns a new instance bound to the given continuation.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        Continuation updateCounterAndNotify = new UpdateCounterAndNotify(this.viewModel, this.f$user, continuation);
        return updateCounterAndNotify;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((UpdateCounterAndNotify) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object value;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Computed as long from one read of the state. Example: tickets 5 gives 8. Tickets -3
        // gives 0, which makes the positive check false.
        long newCounterValue = ((long) ((UiState) this.viewModel.getMainState().getValue()).getTickets()) + ((long) 3);
        StateFlow stateFlow = this.viewModel.getMainState();
        MutableStateFlow mutableState;
        // On each pass, compareAndSet stores the computed count, cast back to int, together with
        // whether it is above zero. A failure means the state changed after getValue, and the copy
        // is rebuilt on the newer value.
        do {
            mutableState = (MutableStateFlow) stateFlow;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet((UiState) value, UiState.copy$default((UiState) value, false, false, null, null, null, false, (int) newCounterValue, newCounterValue > 0, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -193, -1, 63)));
        // Launched in viewModelScope on Dispatchers.IO, so the network write runs off the caller's
        // thread and is cancelled if the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WriteTicketToDatabase(this.viewModel, this.f$user, newCounterValue, null));
        return Unit.INSTANCE;
    }
}
