/*
 * Dispatches on index i to small callbacks that set navigation options, add a lazy list item, read
 * regex match positions and apply remote config or RevenueCat settings. Branches 19, 24, 26 and 27
 * return a value. Every other index, including one with no branch, returns Unit.
 */
package app.tabs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavOptionsBuilder
import app.content.ItemContentSingletons
import app.data.DataItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import java.util.Objects

class SemanticsLambda(
    val i: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (i) {
            0 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
            }

            18 -> {
                (p1 as LazyListScope).item(content = ItemContentSingletons.itemContent)
            }

            19 -> {
                // Returns the start offset of the match, so "ab" found in "xxab" gives 2.
                return (p1 as MatchResult).range.first
            }

            // The minimum fetch interval is 3600 seconds, which is one hour.
            21 -> {
                (p1 as FirebaseRemoteConfigSettings.Builder).setMinimumFetchIntervalInSeconds(3600L)
            }

            22 -> {
                // The string form is built but not returned, so this branch still yields Unit.
                Objects.toString(p1 as PurchasesError)
            }

            24 -> {
                return p1 as DataItem
            }

            25 -> {
                // Purchases must be configured before this runs, because sharedInstance throws
                // otherwise.
                Purchases.sharedInstance.setFirebaseAppInstanceID(p1 as String)
            }

            26 -> {
                return p1 as Int
            }

            27 -> {
                return (p1 as MatchResult).range.first
            }
        }
        // The remaining cases are no-op semantics blocks and callbacks.
        return Unit
    }
}
