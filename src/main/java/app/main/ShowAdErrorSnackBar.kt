package app.main

/**
 * Events with identical message text compare equal, being a data class.
 */
internal data class ShowAdErrorSnackBar(val message: String) : NavigationEvent()

/** The name that the ad's failure path and the event handlers give this event. */
internal typealias ShowAdErrorAction = ShowAdErrorSnackBar
