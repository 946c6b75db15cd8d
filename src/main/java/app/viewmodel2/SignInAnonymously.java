package app.viewmodel2;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Starts an anonymous sign-in when no Firebase user is signed in.
 */
public final class SignInAnonymously extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;

    public SignInAnonymously(MainViewModel mainViewModel, R6.d_2 completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 completion) {
        return new SignInAnonymously(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SignInAnonymously) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        FirebaseAuth auth = AuthKt.getAuth(Firebase.INSTANCE);
        // An existing user, anonymous or not, is kept, so calling this again once signed in does
        // nothing.
        if (auth.getCurrentUser() == null) {
            try {
                // The outcome goes to RemoteConfigCompleteListener. Only a synchronous throw
                // reaches the catch, where it is dropped.
                auth.signInAnonymously().addOnCompleteListener(new RemoteConfigCompleteListener(auth, this.$viewModel));
            } catch (Exception ignored) {
            }
        }
        return N6.A_2.a;
    }
}
