package app.paywall

import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct

/**
 * customerInfo and purchasesError may be null. The show flags are separate booleans, so more than
 * one can be true at once.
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
    val usedPrompts: Int = 0
)
