package app.paywall;

import app.viewmodel2.MainViewModel;

import com.revenuecat.purchases.models.StoreProduct;

/**
 * Click handler for one plan row. planIndex, callback and offset are used only to build the
 * ScrollToItemAction.
 */
public final class PlanClickAction implements a7.a_2 {
    public final StoreProduct product;
    public final l7.E_2 scope;
    public final MainViewModel tracker;
    public final y0.s0_2 selectedProduct;
    public final int planIndex;
    public final e0.K_2 callback;
    public final float offset;

    public PlanClickAction(StoreProduct product, l7.E_2 scope, MainViewModel tracker, y0.s0_2 selectedProduct, int planIndex, e0.K_2 callback, float offset) {
        this.product = product;
        this.scope = scope;
        this.tracker = tracker;
        this.selectedProduct = selectedProduct;
        this.planIndex = planIndex;
        this.callback = callback;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // This runs before the try, so the selection holds even if the scroll call or the logging
        // throws.
        selectedProduct.setValue(product);
        try {
            l7.G_2.z(scope, null, null, new ScrollToItemAction(planIndex, callback, offset, null), 3);
            // This is reached only if the scroll call returned. A product named "Annual" logs
            // "click_plan_paywall_Annual".
            tracker.logAnalyticsEvent("click_plan_paywall_" + product.getName());
        } catch (Exception unused) {
        }
        return N6.A_2.a;
    }
}
