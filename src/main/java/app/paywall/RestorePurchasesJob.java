/*
 * A coroutine body that calls P0.l_2.a on the captured object once and returns N6.A_2.a. invoke
 * builds a fresh copy through create and starts it with N6.A_2.a as the starting result.
 */
package app.paywall;

public final class RestorePurchasesJob extends T6.j_2 implements a7.e_2 {
    public final P0.l_2 purchases;

    public RestorePurchasesJob(P0.l_2 purchases, R6.d_2 continuation) {
        super(2, continuation);
        this.purchases = purchases;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new RestorePurchasesJob(purchases, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestorePurchasesJob) create((l7.E_2) obj, (R6.d_2) obj2)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        try {
            // Any Exception here is caught, so the job returns the same value whether or not the
            // call succeeds.
            P0.l_2.a(purchases);
            return N6.A_2.a;
        } catch (Exception unused) {
            return N6.A_2.a;
        }
    }
}
