package app.viewmodel2;

import com.revenuecat.purchases.CustomerInfo;

import app.paywall.PremiumState;

/**
 * Stores customerInfo, the first value argument, in the plan flow's PremiumState. A null
 * customerInfo is passed through as it is.
 */
public final class ApplyCustomerInfoCoroutine extends T6.j_2 implements a7.e_2 {

    public final MainViewModel viewModel;
    public final CustomerInfo customerInfo;

    public ApplyCustomerInfoCoroutine(R6.d_2 continuation, MainViewModel viewModel, CustomerInfo customerInfo) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.customerInfo = customerInfo;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new ApplyCustomerInfoCoroutine(continuation, this.viewModel, this.customerInfo);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ApplyCustomerInfoCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        o7.d0_2 mutableStateFlow = (o7.d0_2) viewModel.getPlanState();
        Object value;
        Object copy;
        // Each pass copies from the value just read. The loop exits only when the flow's i call
        // returns true for that pair.
        do {
            value = mutableStateFlow.getValue();
            copy = PremiumState.copy((PremiumState) value, customerInfo, null, false, false, false, false, false, false, false, false, false, false, null, null, null, 65534);
        } while (!mutableStateFlow.i(value, copy));
        return N6.A_2.a;
    }
}
