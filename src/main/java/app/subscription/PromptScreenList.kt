package app.subscription

/** The screens' navigation requests under the names the view model's jobs use. */
object PromptScreens {
    val screens: List<NavRequest> get() = app.subscription.screens
}

/** The typing screen, where an answer comes back. */
typealias HomeScreen = PromptRequest

object DefaultPromptScreen {
    val instance: NavRequest = PromptRequest
}
