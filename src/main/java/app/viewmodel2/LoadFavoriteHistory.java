/*
 * Starts loading the signed-in user's favorite history entries from Firestore, run as a coroutine
 * on the view model. invokeSuspend checks for a current user, sets the flag behind setTrialFlag to
 * true, then queries users/{uid}/historico for documents whose favorite field is true and attaches
 * listeners. Results reach the view model later through those listeners, not through this
 * coroutine's return value.
 */
package app.viewmodel2;

import app.subscription.HomeScreenCallback;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadFavoriteHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel this$0;

    public LoadFavoriteHistory(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFavoriteHistory(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadFavoriteHistory) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.this$0;
        // With no signed-in user, nothing is queried and the flag is left unchanged.
        if (mainViewModel.getFirebaseAuth().getCurrentUser() != null) {
            MainViewModel.setTrialFlag(mainViewModel, true);
            Firebase firebase = Firebase.INSTANCE;
            FirebaseFirestore firestore = FirestoreKt.getFirestore(firebase);
            // The user is looked up again from the Firebase auth instance. If it is null at this
            // point, the flag stays true and no query runs.
            FirebaseUser currentUser = AuthKt.getAuth(firebase).getCurrentUser();
            if (currentUser != null) {
                try {
                    Task task = firestore.collection("users").document(currentUser.getUid()).collection("historico")
                        .whereEqualTo("favorite", Boolean.TRUE).get();
                    HomeScreenCallback callback = new HomeScreenCallback(9, mainViewModel);
                    // Success goes through SuccessDispatcher to a HomeScreenCallback bound to the
                    // view model, and failure goes to an ErrorHandler holding the same view model.
                    task.addOnSuccessListener(new SuccessDispatcher(callback, 7))
                        .addOnFailureListener(new ErrorHandler(2, mainViewModel));
                } catch (Exception e) {
                    MainViewModel.setTrialFlag(mainViewModel, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
