// Stand-in for RevenueCat's callback forms of the Purchases calls: each answers at once from the in-memory store.
@file:JvmName("ListenerConversionsCommonKt")
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Any?, onSuccess: (Offerings) -> Any?) {
    onSuccess(offerings())
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
) {
    purchase(purchaseParams, onError)
}
