package app.viewmodel2;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreKt;
import com.google.firebase.firestore.Query;

import app.subscription.HomeScreenCallback;

/**
 * Loads the signed-in user's history from Firestore, ordered by date with the highest value first,
 * and sets the view model's loading flag before the query starts.
 */
public final class LoadHistory extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;

    public LoadHistory(MainViewModel mainViewModel, R6.d_2 completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 completion) {
        return new LoadHistory(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadHistory) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        MainViewModel mainViewModel = this.$viewModel;
        // Without a signed-in user there is no uid to build the users/{uid}/historico path, so
        // nothing is queried and the loading flag is left untouched.
        if (mainViewModel.getFirebaseAuth().getCurrentUser() != null) {
            MainViewModel.setLoadingFlag(mainViewModel, true);
            FirebaseFirestore firestore = FirestoreKt.getFirestore(Firebase.INSTANCE);
            FirebaseUser currentUser = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
            if (currentUser != null) {
                try {
                    // get() returns at once. Query results and query failures reach the two
                    // listeners, not the catch below. The flag is cleared here only when building
                    // or starting the query throws.
                    firestore.collection("users").document(currentUser.getUid()).collection("historico").orderBy("date", Query.Direction.DESCENDING).get().addOnSuccessListener(new SuccessDispatcher(new HomeScreenCallback(10, mainViewModel), 8)).addOnFailureListener(new ErrorHandler(3, mainViewModel));
                } catch (Exception ignored) {
                    MainViewModel.setLoadingFlag(mainViewModel, false);
                }
            }
        }
        return N6.A_2.a;
    }
}
