/*
 * Asks RevenueCat for current customer info and delivers it to a CustomerInfoListener that carries
 * the view model and the refresh flag. invokeSuspend does nothing when Purchases is not configured
 * and drops any exception from the SDK calls. It returns Unit either way without suspending, and
 * the answer arrives later on the listener.
 */
package app.viewmodel2;

import app.billing.CustomerInfoListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.revenuecat.purchases.CacheFetchPolicy;
import com.revenuecat.purchases.Purchases;

public final class RefreshCustomerInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    public final boolean refresh;

    public RefreshCustomerInfoCoroutine(Continuation continuation, MainViewModel viewModel, boolean refresh) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCustomerInfoCoroutine(continuation, this.viewModel, this.refresh);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((RefreshCustomerInfoCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Purchases.Companion companion = Purchases.Companion;
            if (companion.isConfigured()) {
                // Clearing the cached customer info before asking with FETCH_CURRENT keeps a stale
                // stored copy out of the result.
                companion.getSharedInstance().invalidateCustomerInfoCache();
                Purchases sharedInstance = companion.getSharedInstance();
                CustomerInfoListener listener = new CustomerInfoListener();
                // Both fields are set before getCustomerInfo is called, so the callback sees them
                // whenever it fires.
                listener.viewModel = this.viewModel;
                listener.refresh = this.refresh;
                sharedInstance.getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, listener);
            }
        } catch (Exception e) {
        }
        // Unit is returned whether the request was sent, skipped or failed, so the caller cannot
        // tell these cases apart.
        return Unit.INSTANCE;
    }
}
