/*
 * Holds one snapshot of the subscription and paywall screen: store products, customer info, flags
 * for each purchase phase and error, the subscription state, and prompt usage counts. Being a data
 * class, it is updated by copying. The companion gives Java callers a copy driven by a bit mask,
 * and that copy leaves the defaulted fields from isPremium on untouched.
 */
package app.paywall

import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct

/**
 * JvmOverloads lets Java build a state while leaving out any tail of the defaulted fields, which
 * then take false or 0. Equality is by fields, so a copy that changes nothing equals the original.
 */
data class PremiumState @JvmOverloads constructor(
    val customerInfo: CustomerInfo?,
    val listProducts: List<StoreProduct>,
    val hasFreeTrial: Boolean,
    val showSubsPending: Boolean,
    val showSubsCompleted: Boolean,
    val showProcessingPurchase: Boolean,
    val showPurchaseError: Boolean,
    val showSubsPaused: Boolean,
    val showSubsOnHold: Boolean,
    val showRefreshButton: Boolean,
    val loadingSubsState: Boolean,
    val countryNotSupported: Boolean,
    val isRestoring: Boolean,
    val subscriptionState: SubscriptionState,
    val purchasesError: PurchasesError?,
    val gatilho: String,
    // The plan as the typing screen reads it.
    val isPremium: Boolean = false,
    val remainingPrompts: Int = 0,
    val dailyLimit: Int = 0,
    val usedPrompts: Int = 0,
    // The paywall: whether its user has signed in with an account, and whether the store's plans
    // could not be had.
    val isLoggedIn: Boolean = false,
    val productsUnavailable: Boolean = false
) {
    /**
     * Bit 4096 is unused. Where a bit is clear, passing a null listProducts, subscriptionState or
     * gatilho throws NullPointerException. For example, mask 65531 (all low sixteen bits set
     * except 4) returns the state with only hasFreeTrial taken from the argument. The defaulted
     * fields after gatilho are never taken from arguments.
     */
    companion object {
        /**
         * Java's copy of [state] with a mask: a set bit i keeps field i of [state], a clear bit takes the value
         * passed for it. isRestoring (field 12) has no value of its own here and is always kept.
         */
        @JvmStatic
        fun copy(
            state: PremiumState,
            customerInfo: CustomerInfo?,
            listProducts: List<StoreProduct>?,
            hasFreeTrial: Boolean,
            showSubsPending: Boolean,
            showSubsCompleted: Boolean,
            showProcessingPurchase: Boolean,
            showPurchaseError: Boolean,
            showSubsPaused: Boolean,
            showSubsOnHold: Boolean,
            showRefreshButton: Boolean,
            loadingSubsState: Boolean,
            countryNotSupported: Boolean,
            subscriptionState: SubscriptionState?,
            purchasesError: PurchasesError?,
            gatilho: String?,
            mask: Int
        ) = state.copy(
            customerInfo = if (mask and 1 != 0) state.customerInfo else customerInfo,
            listProducts = if (mask and 2 != 0) state.listProducts else listProducts!!,
            hasFreeTrial = if (mask and 4 != 0) state.hasFreeTrial else hasFreeTrial,
            showSubsPending = if (mask and 8 != 0) state.showSubsPending else showSubsPending,
            showSubsCompleted = if (mask and 16 != 0) state.showSubsCompleted else showSubsCompleted,
            showProcessingPurchase = if (mask and 32 != 0) state.showProcessingPurchase else showProcessingPurchase,
            showPurchaseError = if (mask and 64 != 0) state.showPurchaseError else showPurchaseError,
            showSubsPaused = if (mask and 128 != 0) state.showSubsPaused else showSubsPaused,
            showSubsOnHold = if (mask and 256 != 0) state.showSubsOnHold else showSubsOnHold,
            showRefreshButton = if (mask and 512 != 0) state.showRefreshButton else showRefreshButton,
            loadingSubsState = if (mask and 1024 != 0) state.loadingSubsState else loadingSubsState,
            countryNotSupported = if (mask and 2048 != 0) state.countryNotSupported else countryNotSupported,
            subscriptionState = if (mask and 8192 != 0) state.subscriptionState else subscriptionState!!,
            purchasesError = if (mask and 16384 != 0) state.purchasesError else purchasesError,
            gatilho = if (mask and 32768 != 0) state.gatilho else gatilho!!
        )
    }
}
