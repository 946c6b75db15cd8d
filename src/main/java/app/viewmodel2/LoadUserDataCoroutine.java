/*
 * Requests one read of users/<userId> from the database reference supplied by the view model, with
 * a ForwardingWrapper as the listener. invoke runs a fresh instance from create, and invokeSuspend
 * returns N6.A_2.a as soon as the listener is registered.
 */
package app.viewmodel2;

import app.salvos.ForwardingWrapper;

import com.google.firebase.database.DatabaseReference;

public final class LoadUserDataCoroutine extends T6.j_2 implements a7.e_2 {

    public final MainViewModel viewModel;
    public final String userId;

    public LoadUserDataCoroutine(R6.d_2 continuation, MainViewModel viewModel, String userId) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new LoadUserDataCoroutine(continuation, this.viewModel, this.userId);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadUserDataCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        DatabaseReference child = viewModel.getDatabaseReference().child("users");
        String userId = this.userId;
        // There is no try block here, so an exception while building the path or registering the
        // listener propagates out of invokeSuspend.
        child.child(userId).addListenerForSingleValueEvent(new ForwardingWrapper(24, this.viewModel, userId));
        return N6.A_2.a;
    }
}
