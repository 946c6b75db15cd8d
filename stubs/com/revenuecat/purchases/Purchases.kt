// Stand-in for RevenueCat Purchases: customers kept in memory, none of them with an entitlement (unpaid).
package com.revenuecat.purchases

import android.content.Context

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

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
        this.firebaseAppInstanceID = firebaseAppInstanceID
    }

    internal fun logIn(newAppUserID: String): Pair<CustomerInfo, Boolean> {
        val created = newAppUserID !in customers
        appUserID = newAppUserID
        return customerInfo() to created
    }

    internal fun customerInfo() = customers.getOrPut(appUserID) { CustomerInfo() }

    companion object {
        private val customers = HashMap<String, CustomerInfo>()
        private var instance: Purchases? = null

        val isConfigured: Boolean
            get() = instance != null

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "\$RCAnonymousID:" + java.util.UUID.randomUUID()).also { instance = it }
    }
}

class CustomerInfo {
    val entitlements = EntitlementInfos(HashMap())
}

class EntitlementInfos(val all: MutableMap<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String = "",
    val expirationDate: java.util.Date? = null,
    val originalPurchaseDate: java.util.Date? = null,
    val productPlanIdentifier: String? = null
)

class PurchasesError(val message: String)

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = customerInfo()

fun Purchases.logInWith(
    appUserID: String,
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo, Boolean) -> Unit
) {
    val (customerInfo, created) = logIn(appUserID)
    onSuccess(customerInfo, created)
}
