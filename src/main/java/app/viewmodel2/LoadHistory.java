/*
 * Starts a Firestore read of the signed-in user's history entries, newest first, from inside a
 * coroutine body. invokeSuspend checks the view model's auth for a user and raises the loading
 * flag through MainViewModel.setLoadingFlag. It then builds the query users/{uid}/historico
 * ordered by date descending and attaches success and failure listeners that carry the view model.
 * The body returns as soon as the query is started, and the result arrives later through those
 * listeners, not through this coroutine.
 */
package app.viewmodel2;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreKt;
import com.google.firebase.firestore.Query;

import app.subscription.HomeScreenCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend lambda: create binds a fresh instance holding the same view model to a
 * continuation, and invoke runs it with Unit as the resume value.
 */
public final class LoadHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;

    public LoadHistory(MainViewModel mainViewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadHistory(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadHistory) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainViewModel mainViewModel = this.$viewModel;
        if (mainViewModel.getFirebaseAuth().getCurrentUser() != null) {
            MainViewModel.setLoadingFlag(mainViewModel, true);
            FirebaseFirestore firestore = FirestoreKt.getFirestore(Firebase.INSTANCE);
            FirebaseUser currentUser = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
            if (currentUser != null) {
                try {
                    // The success callback is wrapped in a SuccessDispatcher and the failure goes
                    // to an ErrorHandler, and both are bound to the same view model. Neither
                    // listener runs before this method returns.
                    firestore.collection("users").document(currentUser.getUid()).collection("historico").orderBy("date", Query.Direction.DESCENDING).get().addOnSuccessListener(new SuccessDispatcher(new HomeScreenCallback(10, mainViewModel), 8)).addOnFailureListener(new ErrorHandler(3, mainViewModel));
                } catch (Exception ignored) {
                    // Only a synchronous throw while building or starting the query reaches here.
                    // It lowers the loading flag raised above so the screen is not left loading,
                    // while failures reported later go to the ErrorHandler instead.
                    MainViewModel.setLoadingFlag(mainViewModel, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
