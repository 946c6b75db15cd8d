/*
 * Click handler for one plan. It stores the product as the selected one and launches a coroutine
 * in the given scope that runs ScrollToItemAction with the stored index, list state and offset. It
 * then logs an analytics event named after the product and always returns Unit.
 */
package app.paywall;

import app.viewmodel2.MainViewModel;

import com.revenuecat.purchases.models.StoreProduct;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PlanClickAction implements Function0 {
    public final StoreProduct product;
    public final CoroutineScope scope;
    public final MainViewModel tracker;
    public final MutableState selectedProduct;
    /**
     * Index handed to ScrollToItemAction together with the stored list state and offset.
     */
    public final int planIndex;
    public final LazyListState callback;
    public final float offset;

    public PlanClickAction(StoreProduct product, CoroutineScope scope, MainViewModel tracker, MutableState selectedProduct, int planIndex, LazyListState callback, float offset) {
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
        // Set before the try block, so the selection changes even if launching or logging then
        // throws.
        selectedProduct.setValue(product);
        try {
            // If launch throws, the catch below drops the exception and the analytics call after
            // it is skipped.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new ScrollToItemAction(planIndex, callback, offset).run(continuation));
            // A product named "Annual" logs "click_plan_paywall_Annual"; the name is appended as
            // returned, with no escaping.
            tracker.logAnalyticsEvent("click_plan_paywall_" + product.getName());
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
