// Stand-in for RevenueCat Purchases: customers kept in memory, none of them with an entitlement (unpaid). The store
// offers the products of its setting and refuses every purchase with the error of its refusal setting; only a test's
// own call (setEntitlement) gives a customer an entitlement.
package com.revenuecat.purchases

import android.content.Context
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.OfferedProduct
import com.revenuecat.purchases.models.StoreProduct

class PurchasesConfiguration(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class Purchases private constructor(appUserID: String) {
    var appUserID = appUserID
        private set
    private var firebaseAppInstanceID: String? = null
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
        this.firebaseAppInstanceID = firebaseAppInstanceID
    }

    internal fun logIn(newAppUserID: String): Pair<CustomerInfo, Boolean> {
        val created = newAppUserID !in customers
        appUserID = newAppUserID
        // Another customer is now current: the listener hears of it, as of every change.
        updatedCustomerInfoListener?.onReceived(customerInfo())
        return customerInfo() to created
    }

    internal fun customerInfo() = customers.getOrPut(appUserID) { CustomerInfo(appUserID) }

    /** The store keeps no cache: every read gives the customer as it stands. */
    fun invalidateCustomerInfoCache() {}

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    internal fun offerings() = Offerings(Offering(offeredProducts.map { Package(it) }))

    /** The store refuses the payment: the purchase ends with the [refusal] error and the customer stays as it was. */
    internal fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit) {
        onError(PurchasesError(refusal, "The store refused the payment for ${params.product.id}"), false)
    }

    companion object {
        private val customers = HashMap<String, CustomerInfo>()
        private var instance: Purchases? = null

        val isConfigured: Boolean
            get() = instance != null

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "\$RCAnonymousID:" + java.util.UUID.randomUUID()).also { instance = it }

        /**
         * The stand-in's setting: the subscriptions the store offers, each with its billing period and price in
         * micros, and the free trial's period where a product has one.
         */
        var offeredProducts: List<StoreProduct> = listOf(
            OfferedProduct("premium_mensal", "Premium mensal", "P1M", 19_900_000),
            OfferedProduct("premium_semestral", "Premium semestral", "P6M", 99_900_000),
            OfferedProduct("premium_anual", "Premium anual", "P1Y", 179_900_000, freeTrialPeriod = "P7D"),
        )

        /** The stand-in's setting, for tests only: the error code of the store's refusal (a pending payment, say). */
        var refusal = PurchasesErrorCode.StoreProblemError

        /**
         * For tests only (the app never calls it): gives the customer [appUserID] the entitlement, as a store's
         * paid subscription would, and tells the configured instance's listener when that customer is its own.
         */
        fun setEntitlement(appUserID: String, entitlement: EntitlementInfo) {
            val customerInfo = customers.getOrPut(appUserID) { CustomerInfo(appUserID) }
            customerInfo.entitlements.all[entitlement.identifier] = entitlement
            instance?.takeIf { it.appUserID == appUserID }?.updatedCustomerInfoListener?.onReceived(customerInfo)
        }
    }
}

class CustomerInfo(val originalAppUserId: String) {
    val entitlements = EntitlementInfos(HashMap())

    val latestExpirationDate: java.util.Date?
        get() = entitlements.all.values.mapNotNull { it.expirationDate }.maxOrNull()
}

class EntitlementInfos(val all: MutableMap<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String = "",
    val expirationDate: java.util.Date? = null,
    val willRenew: Boolean = isActive,
    val productPlanIdentifier: String? = null,
    val originalPurchaseDate: java.util.Date? = null,
    val billingIssueDetectedAt: java.util.Date? = null
)

enum class PurchasesErrorCode { PurchaseCancelledError, StoreProblemError, PaymentPendingError }

class PurchasesError(val code: PurchasesErrorCode, val message: String)

enum class CacheFetchPolicy { FETCH_CURRENT }

class PurchaseParams(val product: StoreProduct) {
    class Builder(@Suppress("UNUSED_PARAMETER") activity: android.app.Activity, private val product: StoreProduct) {
        fun build() = PurchaseParams(product)
    }
}

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = customerInfo()

fun Purchases.logInWith(
    appUserID: String,
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo, Boolean) -> Unit
) {
    val (customerInfo, created) = logIn(appUserID)
    onSuccess(customerInfo, created)
}
