package app.viewmodel2;

import android.content.Context;

import app.camera.UserLookupListener;

import com.google.firebase.database.DatabaseReference;

/**
 * One-shot read of users/<userId>. The result goes to UserLookupListener along with the name,
 * email and context given here.
 */
public final class LoadUserCoroutine extends T6.j_2 implements a7.e_2 {

    public final MainViewModel viewModel;
    public final String userId;
    public final Context context;
    public final String displayName;
    public final String email;

    public LoadUserCoroutine(MainViewModel viewModel, String userId, Context context, String displayName, String email, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.userId = userId;
        this.context = context;
        this.displayName = displayName;
        this.email = email;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        String displayName = this.displayName;
        String email = this.email;
        return new LoadUserCoroutine(this.viewModel, this.userId, this.context, displayName, email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadUserCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainViewModel mainViewModel = viewModel;
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        // Only synchronous failures reach the catch, such as a userId that Firebase rejects as a
        // path segment. They fall back to initBilling, as a failed write does in
        // UserWriteListener; later read errors go to the listener.
        try {
            DatabaseReference child = mainViewModel.getDatabaseReference().child("users");
            String userId = this.userId;
            child.child(userId).addListenerForSingleValueEvent(new UserLookupListener(mainViewModel, this.displayName, this.email, userId, this.context));
        } catch (Exception e) {
            MainViewModel.initBilling(mainViewModel, this.context);
        }
        return N6.A_2.a;
    }
}
