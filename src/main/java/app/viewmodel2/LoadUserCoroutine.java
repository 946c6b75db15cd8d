/*
 * Asks Firebase Realtime Database for a single read of users/<userId> and leaves the answer to a
 * UserLookupListener built from the view model, display name, email, user id and context. If
 * building the path or registering the listener throws, it falls back to initBilling with the same
 * context. invokeSuspend runs straight through and returns Unit as soon as the listener is
 * registered.
 */
package app.viewmodel2;

import android.content.Context;

import app.camera.UserLookupListener;

import com.google.firebase.database.DatabaseReference;

public final class LoadUserCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    public final String userId;
    public final Context context;
    public final String displayName;
    public final String email;

    public LoadUserCoroutine(MainViewModel viewModel, String userId, Context context, String displayName, String email, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.userId = userId;
        this.context = context;
        this.displayName = displayName;
        this.email = email;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String displayName = this.displayName;
        String email = this.email;
        return new LoadUserCoroutine(this.viewModel, this.userId, this.context, displayName, email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadUserCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainViewModel mainViewModel = viewModel;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only exceptions thrown while the path is built and the listener registered land in this
        // catch; the read result arrives later, on the listener.
        try {
            DatabaseReference child = mainViewModel.getFirebaseDatabase().child("users");
            String userId = this.userId;
            // For userId "abc" the read targets users/abc.
            child.child(userId).addListenerForSingleValueEvent(new UserLookupListener(mainViewModel, this.displayName, this.email, userId, this.context));
        } catch (Exception e) {
            mainViewModel.initBilling(this.context);
        }
        return kotlin.Unit.INSTANCE;
    }
}
