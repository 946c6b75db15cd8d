/*
 * Task that launches one of two coroutines on the captured scope, depending on which constructor
 * built it. Action 0 starts a PromptSaveJob with a history entry, a callback and analytics. Action
 * 1 starts a SignOutHandler with auth, session state and an AuthViewModel. The three dependency
 * fields are typed Object because each holds a different type per action, and invoke casts them
 * back. The view model, the context and the two mutable states are shared by both paths.
 */
package app.subscription;

import android.content.Context;

import app.auth.SessionState;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.function.NullaryFunction;
import app.function.UnaryFunction;
import app.runtime.MutableState;
import app.signin.SignOutHandler;
import app.text.HistoryEntry;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

public final class PromptLoadTask implements NullaryFunction {
    public final int action;
    public final Object dependencyOne;
    public final Object dependencyThree;
    public final Object dependencyTwo;
    public final CoroutineScope scope;
    public final MainViewModel viewModel;
    public final Context context;
    public final MutableState titleState;
    public final MutableState visibleState;

    /**
     * Builds action 1. dependencyOne, dependencyTwo and dependencyThree receive the auth instance,
     * the session state and the auth view model in that order.
     */
    public PromptLoadTask(CoroutineScope coroutineScope, MainViewModel mainViewModel, FirebaseAuth firebaseAuth, SessionState sessionState, AuthViewModel authViewModel, Context context, MutableState mutableState, MutableState mutableState2) {
        this.action = 1;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.dependencyOne = firebaseAuth;
        this.dependencyTwo = sessionState;
        this.dependencyThree = authViewModel;
        this.context = context;
        this.titleState = mutableState;
        this.visibleState = mutableState2;
    }

    /**
     * Builds action 0. The history entry, the callback and the analytics go into dependencyOne,
     * dependencyTwo and dependencyThree.
     */
    public PromptLoadTask(CoroutineScope coroutineScope, HistoryEntry historyEntry, MainViewModel mainViewModel, UnaryFunction unaryFunction, FirebaseAnalytics firebaseAnalytics, Context context, MutableState mutableState, MutableState mutableState2) {
        this.action = 0;
        this.scope = coroutineScope;
        this.dependencyOne = historyEntry;
        this.viewModel = mainViewModel;
        this.dependencyTwo = unaryFunction;
        this.dependencyThree = firebaseAnalytics;
        this.context = context;
        this.titleState = mutableState;
        this.visibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                PromptSaveJob promptSaveJob = new PromptSaveJob((HistoryEntry) this.dependencyOne, this.viewModel, (UnaryFunction) this.dependencyTwo, (FirebaseAnalytics) this.dependencyThree, this.context, this.titleState, this.visibleState, null);
                // Each invoke launches a new job and returns Unit without waiting for it.
                CoroutineBuilders.launch(this.scope, null, null, promptSaveJob, 3);
                return Unit.INSTANCE;
            // Any action other than 0 takes the sign-out path, and the first constructor is the
            // one that sets action 1.
            default:
                SignOutHandler signOutHandler = new SignOutHandler(this.viewModel, (FirebaseAuth) this.dependencyOne, (SessionState) this.dependencyTwo, (AuthViewModel) this.dependencyThree, this.context, this.titleState, this.visibleState, null);
                CoroutineBuilders.launch(this.scope, null, null, signOutHandler, 3);
                return Unit.INSTANCE;
        }
    }
}
