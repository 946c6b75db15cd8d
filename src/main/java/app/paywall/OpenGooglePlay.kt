/*
 * A premium action holding a nullable product string and nothing else.
 */
package app.paywall

data class OpenGooglePlay(
    @JvmField val product: String?
) : PremiumAction()
