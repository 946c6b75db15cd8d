package app.main

/**
 * Events with identical message text compare equal, being a data class.
 */
internal data class ShowAdErrorSnackBar(val message: String) : NavigationEvent()
