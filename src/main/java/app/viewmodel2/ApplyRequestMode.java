/*
 * Processes one ShareRequest without ever suspending. Before looking at the request, it launches
 * two independent coroutines in the view model's scope: a SectionUpdateTask for
 * ProfileSection.SHARE and a StateUpdateTask. These run on their own schedule and are not awaited.
 * It then dispatches on the ordinal of request.kind; the two branches differ in which
 * SharedContent value goes into the main state and in what follow-up runs.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;
import app.common.IllegalBranchException;
import app.main.UiState;
import app.share.ShareRequest;
import app.share.SharedContent;
import app.subscription.ProfileSection;
import app.render.SupportActionDispatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that handles content shared into the app: it records whether text or an image
// arrived and runs the matching action now, or keeps it until the UI is ready.
public final class ApplyRequestMode extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;
    public final ShareRequest request;

    public ApplyRequestMode(MainViewModel viewModel, ShareRequest request,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyRequestMode(viewModel, request, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyRequestMode) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ProfileSection section = ProfileSection.SHARE;
        // launch only schedules these tasks and this body goes on at once, so their effects may
        // land before or after the state writes below.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, new SectionUpdateTask(viewModel, section, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, new StateUpdateTask(viewModel, null));
        // Ordinal 0 takes the branch that writes SharedContent.TEXT, and ordinal 1 takes the one
        // that writes IMAGE. Any other ordinal throws IllegalBranchException before the state is
        // touched, though both launched tasks are already scheduled.
        int ordinal = request.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalBranchException(false);
            }
            MutableStateFlow<UiState> receivedImagesState = viewModel.getMainState();
            while (true) {
                UiState current = receivedImagesState.getValue();
                UiState updated = UiState.copy(
                    current, false, false, null, null, null, false, 0, false, false, null, false,
                    false, false, false, false, null, null, false, null, null, false,
                    SharedContent.IMAGE, false, false, false, false, false, 0, false, null,
                    false, false, false, false, false, false, false, false, false, false, false,
                    null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null,
                    false, false, false, false, false, false, false, false, false,
                    -16777217, -1, 63);
                // Retries when another writer changed the state between the read and the set, so
                // the IMAGE marker is applied on top of the latest state.
                if (receivedImagesState.compareAndSet(current, updated)) {
                    break;
                }
            }
            // Built before the readiness check, so the same object is either invoked now or parked
            // in pendingAction.
            SupportActionDispatcher action = new SupportActionDispatcher(16, request, viewModel);
            if (viewModel.uiReady) {
                action.invoke();
            } else {
                // Overwrites any action already parked there; only the latest pending action is
                // kept.
                viewModel.pendingAction = action;
            }
        } else {
            MutableStateFlow<UiState> receivedTextState = viewModel.getMainState();
            while (true) {
                UiState current = receivedTextState.getValue();
                UiState updated = UiState.copy(
                    current, false, false, null, null, null, false, 0, false, false, null, false,
                    false, false, false, false, null, null, false, null, null, false,
                    SharedContent.TEXT, false, false, false, false, false, 0, false, null,
                    false, false, false, false, false, false, false, false, false, false, false,
                    null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null,
                    false, false, false, false, false, false, false, false, false,
                    -16777217, -1, 63);
                // Same retry loop as the image branch, but the content marker written is TEXT.
                if (receivedTextState.compareAndSet(current, updated)) {
                    break;
                }
            }
            String text = request.text;
            // A null text is replaced by the empty string, so searchHistorico always gets a
            // non-null argument.
            viewModel.searchHistorico(text == null ? "" : text);
            if (viewModel.uiReady) {
                viewModel.openSection(ProfileSection.SHARE);
            } else {
                // Like the image branch, this replaces any action already in pendingAction.
                viewModel.pendingAction = new ViewModelActionSupplier(9, viewModel);
            }
        }
        // Both branches finish here with Unit; nothing in this body suspends.
        return Unit.INSTANCE;
    }
}
