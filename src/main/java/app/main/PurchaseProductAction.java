package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.StoreProduct;

/**
 * Coroutine body that starts a purchase of one product for the activity.
 */
public final class PurchaseProductAction extends T6.j_2 implements a7.e_2 {
    public final StoreProduct product;
    public final MainActivity activity;

    public PurchaseProductAction(MainActivity activity, StoreProduct product, R6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new PurchaseProductAction(this.activity, this.product, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseProductAction) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 listener = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        MainActivity mainActivity = this.activity;
        try {
            int defaultValue = MainActivity.defaultValue;
            // Set to true before the purchase starts and back to false only when building or
            // starting it throws.
            mainActivity.getMainViewModel().setLoggedIn(true);
            Purchases sharedInstance = Purchases.Companion.getSharedInstance();
            StoreProduct product = this.product;
            PurchaseParams options = new PurchaseParams.Builder(mainActivity, product).build();
            // The purchase outcome goes to the two ResetPreferenceKContinuation callbacks (kinds 0
            // and 1). Only exceptions thrown while starting it reach the catch below.
            ListenerConversionsCommonKt.purchaseWith(sharedInstance, options, new ResetPreferenceKContinuation(mainActivity, 0), new ResetPreferenceKContinuation(mainActivity, 1));
        } catch (Exception unused) {
            int defaultValue = MainActivity.defaultValue;
            mainActivity.getMainViewModel().setLoggedIn(false);
        }
        return N6.A_2.a;
    }
}
