// Stand-in for RevenueCat's StoreProduct: a product offered in the store.
package com.revenuecat.purchases.models

interface StoreProduct
