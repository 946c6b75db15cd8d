// Stand-in for RevenueCat's StoreProduct: a product offered in the store.
package com.revenuecat.purchases.models

import java.text.NumberFormat
import java.util.Locale

interface StoreProduct {
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
    val name: String
    val id: String
    val price: Price
}

class Price(val formatted: String, val amountMicros: Long)

class Period(val iso8601: String)

class SubscriptionOptions(val freeTrial: SubscriptionOption?)

class SubscriptionOption(val freePhase: PricingPhase?)

class PricingPhase(val billingPeriod: Period)

/** A purchase the store completed. */
class StoreTransaction(val productIds: List<String>)

/** One subscription of the stand-in store's setting: its price in micros of the store's currency (BRL). */
class OfferedProduct(
    override val id: String,
    override val name: String,
    billingPeriod: String,
    amountMicros: Long,
    freeTrialPeriod: String? = null
) : StoreProduct {
    override val period = Period(billingPeriod)
    override val price = Price(
        NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(amountMicros / 1_000_000.0),
        amountMicros
    )
    override val subscriptionOptions =
        SubscriptionOptions(freeTrialPeriod?.let { SubscriptionOption(PricingPhase(Period(it))) })
}
