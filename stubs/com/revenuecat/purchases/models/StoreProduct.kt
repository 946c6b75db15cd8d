// Stand-in for RevenueCat's StoreProduct: a product offered in the store.
package com.revenuecat.purchases.models

interface StoreProduct {
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
    val id: String
    val price: Price
    val name: String
}

class Price(val formatted: String)

class Period(val iso8601: String)

class SubscriptionOptions(val freeTrial: SubscriptionOption?)

class SubscriptionOption
