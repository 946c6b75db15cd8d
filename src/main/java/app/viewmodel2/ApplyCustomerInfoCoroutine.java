/*
 * Stores a given CustomerInfo into the view model's plan-state flow as a one-shot coroutine body.
 * create builds a fresh instance with the same view model and customer info, and invoke calls
 * create and then invokeSuspend on that new instance. invokeSuspend replaces the current
 * PremiumState with a copy that carries the new customer info and returns Unit without ever
 * suspending.
 */
package app.viewmodel2;

import com.revenuecat.purchases.CustomerInfo;

import app.paywall.PremiumState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ApplyCustomerInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    public final CustomerInfo customerInfo;

    public ApplyCustomerInfoCoroutine(Continuation continuation, MainViewModel viewModel, CustomerInfo customerInfo) {
        // The 2 is the arity passed to SuspendLambda: this body takes a scope and a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.customerInfo = customerInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyCustomerInfoCoroutine(continuation, this.viewModel, this.customerInfo);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The scope argument is only cast; all the work happens in the new instance.
        return ((ApplyCustomerInfoCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the flow is touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) viewModel.getPlanState();
        Object value;
        Object copy;
        // Each pass copies from the value just read. The loop exits only when compareAndSet
        // returns true for that pair.
        do {
            value = mutableStateFlow.getValue();
            copy = PremiumState.copy((PremiumState) value, customerInfo, null, false, false, false, false, false, false, false, false, false, false, null, null, null, 65534);
        } while (!mutableStateFlow.compareAndSet(value, copy));
        return Unit.INSTANCE;
    }
}
