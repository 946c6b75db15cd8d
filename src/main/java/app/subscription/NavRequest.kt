/*
 * Five singleton requests under one sealed interface, so a when over NavRequest can be exhaustive.
 */
package app.subscription

sealed interface NavRequest

object PromptRequest : NavRequest

object HistoryRequest : NavRequest

object FavoritesRequest : NavRequest

object SettingsRequest : NavRequest

object SubscriptionRequest : NavRequest
