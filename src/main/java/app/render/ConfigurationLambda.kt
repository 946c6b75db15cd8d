package app.render

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Kinds 20 to 25 are the navigation options of the drawer's routes; kind 29 is the pop-up option
 * used when returning to the start destination.
 */
class ConfigurationLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            in 20..25 -> (p1 as NavOptionsBuilder).launchSingleTop = true
            29 -> (p1 as PopUpToBuilder).inclusive = true
        }
    }
}
