package app.ads

import app.main.UiState

// The rail's names for what UiState holds: the tickets left, their loading and the premium plan, under which the
// rail shows the premium notice instead of the tickets.
internal val UiState.ticketsCount: Int
    get() = tickets

internal val UiState.showProgress: Boolean
    get() = showLoadingTickets

internal val UiState.hideRail: Boolean
    get() = isPremium
