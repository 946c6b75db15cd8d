/*
 * Signs the device in anonymously with Firebase Auth when no user is signed in, and otherwise does
 * nothing. The body can run as a coroutine through invoke, or directly through run, which calls
 * invokeSuspend without a scope. When sign-in is started, a RemoteConfigCompleteListener holding
 * the auth instance and the view model receives the completed task, and this code does not wait
 * for it.
 */
package app.viewmodel2;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SignInAnonymously extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;

    public SignInAnonymously(MainViewModel mainViewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
    }

    /** The form SignOutHandler uses: the sign-in started directly, outside a coroutine of its own. */
    public SignInAnonymously(MainViewModel mainViewModel) {
        this(mainViewModel, null);
    }

    /**
     * Runs the body on the calling thread. The body never suspends, so the call returns once the
     * sign-in request has been started.
     */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SignInAnonymously(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SignInAnonymously) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FirebaseAuth auth = AuthKt.getAuth(Firebase.INSTANCE);
        // This check keeps an existing user, anonymous or not, from being replaced by a new
        // anonymous account.
        if (auth.getCurrentUser() == null) {
            try {
                // A synchronous throw while starting the request is swallowed, so the caller sees
                // no error and no listener is attached.
                auth.signInAnonymously().addOnCompleteListener(new RemoteConfigCompleteListener(auth, this.$viewModel));
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
