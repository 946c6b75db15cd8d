package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import core.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import app.function.BinaryFunction;
import app.subscription.ProfileSection;
import app.ui.state.AnswerState;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.DispatcherProvider;
import flows.MutableStateFlow;
import history.HistoryEntry;
import results.ResultUtils;

/**
 * Account deletion: resets local UI and data first, then removes the remote user data and the
 * Firebase account.
 */
public final class DeleteAccountFlow extends SuspendLambda implements BinaryFunction {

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
        ResultUtils.throwOnFailure(obj);
        MainViewModel mainViewModel = this.up;
        // These local steps run before the try, so an exception later does not undo them.
        MainViewModel.setPaywallVisible(mainViewModel, true);
        // Launched on the IO dispatcher and not awaited, so it may still be running while the
        // steps below execute.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(mainViewModel), DispatcherProvider.IO, null, new ClearDataTask(mainViewModel, null), 2);
        mainViewModel.searchHistorico("");
        MainViewModel.setNotificationsEnabled(mainViewModel, false);
        mainViewModel.showPrompt(new HistoryEntry("", 0L, 6));
        mainViewModel.setEditing(false);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) mainViewModel.getHistoricoState();
        Object value;
        // Empties the first two answer-state strings and sets the fifth argument false. 108 has
        // bits 0, 1 and 4 cleared. Retried until compareAndSet succeeds.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AnswerState.copy((AnswerState) value, "", "", false, false, false, false, null, 108)));
        FirebaseUser currentUser = mainViewModel.getFirebaseAuth().getCurrentUser();
        try {
            // With no signed-in user, only the finish task and the analytics event run.
            if (currentUser != null) {
                String uid = currentUser.getUid();
                if (uid != null) {
                    mainViewModel.deleteUserData(uid);
                }
            }
            // Launched before the account deletion completes, since delete() only hands back a
            // Task.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new FinishDeletionTask(mainViewModel, null), 3);
            if (currentUser != null) {
                // delete() is asynchronous. Its outcome reaches the two listeners later, outside
                // this try, so a failed deletion never enters the catch block.
                Task delete = currentUser.delete();
                if (delete != null) {
                    Task addOnCompleteListener = delete.addOnCompleteListener(new DeleteCompleteListener(mainViewModel, 0));
                    if (addOnCompleteListener != null) {
                        addOnCompleteListener.addOnFailureListener(new DeleteFailureListener(1, mainViewModel));
                    }
                }
            }
            // Logged as soon as the delete is requested, before it is known to have succeeded.
            mainViewModel.getFirebaseAnalytics().logEvent("delete_user_data", null);
        } catch (Exception e) {
            // Any exception thrown synchronously above lands here. The app returns to the start
            // section, hides the paywall, shows the alert and signs the user out.
            mainViewModel.showStoreDialog(ProfileSection.INICIO);
            MainViewModel.setPaywallVisible(mainViewModel, false);
            mainViewModel.setAlertVisible(true);
            mainViewModel.getFirebaseAuth().signOut();
        }
        return Unit.INSTANCE;
    }
}
