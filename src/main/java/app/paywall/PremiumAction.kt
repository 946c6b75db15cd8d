package app.paywall

/** What the paywall asks the activity for: the store's subscriptions page, or the paywall's dismissal. */
sealed class PremiumAction

/** The paywall was dismissed: the activity checks the ads' consent again. */
object DismissPaywall : PremiumAction()
