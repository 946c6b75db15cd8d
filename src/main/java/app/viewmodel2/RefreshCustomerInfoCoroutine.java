package app.viewmodel2;

import app.billing.CustomerInfoListener;

import com.revenuecat.purchases.CacheFetchPolicy;
import com.revenuecat.purchases.Purchases;

public final class RefreshCustomerInfoCoroutine extends T6.j_2 implements a7.e_2 {

    public final MainViewModel viewModel;
    public final boolean refresh;

    public RefreshCustomerInfoCoroutine(R6.d_2 continuation, MainViewModel viewModel, boolean refresh) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new RefreshCustomerInfoCoroutine(continuation, this.viewModel, this.refresh);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((RefreshCustomerInfoCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        // Any exception is swallowed. The coroutine still completes normally, and the listener may
        // never be called.
        try {
            Purchases.Companion companion = Purchases.Companion;
            // When Purchases is not configured nothing happens and the listener never fires.
            if (companion.isConfigured()) {
                // The cache is cleared before the FETCH_CURRENT request, so the listener gets
                // fresh customer info rather than a cached copy.
                companion.getSharedInstance().invalidateCustomerInfoCache();
                Purchases sharedInstance = companion.getSharedInstance();
                CustomerInfoListener listener = new CustomerInfoListener();
                listener.viewModel = this.viewModel;
                listener.refresh = this.refresh;
                sharedInstance.getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, listener);
            }
        } catch (Exception e) {
        }
        return N6.A_2.a;
    }
}
