/*
 * A navigation event that carries the StoreProduct for a purchase request.
 */
package app.main

import com.revenuecat.purchases.models.StoreProduct

internal data class MakePurchaseAction(@JvmField val product: StoreProduct) : NavigationEvent()
