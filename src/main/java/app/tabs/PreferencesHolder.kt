package app.tabs

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the settings route (kind 0): like the other drawer routes, a second tap
 * does not stack another copy of the screen.
 */
class PreferencesHolder(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        if (kind == 0) p1.launchSingleTop = true
    }
}
