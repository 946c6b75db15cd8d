/*
 * Registers a connectivity listener for the view model when run as a coroutine, returning without
 * suspending. It builds a NetworkRequest with the builder's default capabilities. It then hands
 * the view model's ConnectivityManager a NetworkStateCallback that wraps a HomeScreenCallback
 * bound to the view model.
 */
package app.viewmodel2;

import android.net.NetworkRequest;
import app.subscription.HomeScreenCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine that registers a network callback with the view model's connectivity manager.
public final class RegisterNetworkCallback extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;

    public RegisterNetworkCallback(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new RegisterNetworkCallback(viewModel, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RegisterNetworkCallback) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before anything is registered.
        ResultKt.throwOnFailure(value);
        // Each run passes a fresh callback object to registerNetworkCallback, and this body never
        // unregisters it.
        viewModel.connectivityManager.registerNetworkCallback(
            new NetworkRequest.Builder().build(),
            new NetworkStateCallback(new HomeScreenCallback(8, viewModel), 0));
        return Unit.INSTANCE;
    }
}
