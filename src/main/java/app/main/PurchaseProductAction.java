/*
 * Starts a store purchase of one product for the activity through the shared Purchases instance,
 * as a coroutine body that never suspends. The view model's logged-in flag is raised before the
 * purchase begins and lowered again if starting it throws. The outcome arrives later through two
 * ResetPreferenceKContinuation callbacks, built with kinds 0 and 1.
 */
package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.StoreProduct;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PurchaseProductAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoreProduct product;
    public final MainActivity activity;

    public PurchaseProductAction(MainActivity activity, StoreProduct product, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseProductAction(this.activity, this.product, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseProductAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons listener = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        try {
            int defaultValue = MainActivity.defaultValue;
            // Set first, so the flag is already true when the purchase callbacks run.
            mainActivity.getMainViewModel().setLoggedIn(true);
            Purchases sharedInstance = Purchases.Companion.getSharedInstance();
            StoreProduct product = this.product;
            // The params are built from the activity and the product given at construction.
            PurchaseParams options = new PurchaseParams.Builder(mainActivity, product).build();
            // purchaseWith returns before the purchase ends, so exceptions raised later inside the
            // callbacks are not caught by the block below.
            ListenerConversionsCommonKt.purchaseWith(sharedInstance, options, new ResetPreferenceKContinuation(mainActivity, 0), new ResetPreferenceKContinuation(mainActivity, 1));
        } catch (Exception unused) {
            int defaultValue = MainActivity.defaultValue;
            // Reached only when something between setting the flag and starting the purchase
            // throws; the exception is then discarded.
            mainActivity.getMainViewModel().setLoggedIn(false);
        }
        return Unit.INSTANCE;
    }
}
