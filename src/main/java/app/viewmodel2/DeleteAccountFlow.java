/*
 * Resets local app state and then deletes the signed-in Firebase user and their data, on behalf of
 * MainViewModel. The local resets come first: the paywall flag, a background ClearDataTask on the
 * IO dispatcher, the search, notification, prompt and onboarding settings, and the historico
 * AnswerState. Then, inside a try, the user's data is deleted by uid, FinishDeletionTask is
 * launched, Firebase account deletion is started with completion and failure listeners, and an
 * analytics event is logged. If that block throws, the catch shows the store dialog at
 * ProfileSection.INICIO, swaps the paywall for an alert and signs out.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.subscription.ProfileSection;
import app.ui.state.AnswerState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DeleteAccountFlow extends SuspendLambda implements BinaryFunction {

    /**
     * The view model that every step reads from and writes to.
     */
    public final MainViewModel up;

    public DeleteAccountFlow(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.up = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAccountFlow(this.up, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.up;
        // Set first so that it is already true while the work below runs; the catch block sets it
        // back to false.
        mainViewModel.setPaywallVisible(true);
        // Launched and not awaited, so ClearDataTask runs on the IO dispatcher at the same time as
        // the steps that follow.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearDataTask(mainViewModel, null));
        mainViewModel.searchHistorico("");
        mainViewModel.setNotificationsEnabled(false);
        mainViewModel.showPrompt();
        mainViewModel.setOnboardingDone(false);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) mainViewModel.getHistoricoState();
        Object value;
        // Writes empty strings into the first two AnswerState values through a compareAndSet retry
        // loop.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AnswerState.copy((AnswerState) value, "", "", false, false, false, false, null, 108)));
        // Read after the local resets. It is null when nobody is signed in; then the deletion
        // calls below are skipped, but FinishDeletionTask and the analytics event still run.
        FirebaseUser currentUser = mainViewModel.getAuth().getCurrentUser();
        // Only exceptions thrown from here on are caught; a failure in the local reset steps above
        // propagates out of invokeSuspend.
        try {
            if (currentUser != null) {
                String uid = currentUser.getUid();
                if (uid != null) {
                    mainViewModel.deleteUserData(uid);
                }
            }
            // An empty context means the coroutine inherits viewModelScope's own dispatcher; it is
            // not awaited either.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishDeletionTask(mainViewModel, null));
            if (currentUser != null) {
                // Account deletion is asynchronous: delete returns a Task at once, and its outcome
                // goes to the listeners later, not to the catch block below.
                Task delete = currentUser.delete();
                if (delete != null) {
                    Task addOnCompleteListener = delete.addOnCompleteListener(new DeleteCompleteListener(mainViewModel, 0));
                    if (addOnCompleteListener != null) {
                        addOnCompleteListener.addOnFailureListener(new DeleteFailureListener(1, mainViewModel));
                    }
                }
            }
            // Logged as soon as the deletion has been started, not when it completes.
            mainViewModel.getAnalytics().logEvent("delete_user_data", null);
        } catch (Exception e) {
            mainViewModel.showStoreDialog(ProfileSection.INICIO);
            mainViewModel.setPaywallVisible(false);
            mainViewModel.setAlertVisible(true);
            mainViewModel.getAuth().signOut();
        }
        return Unit.INSTANCE;
    }
}
