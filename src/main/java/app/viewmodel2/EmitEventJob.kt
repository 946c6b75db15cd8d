/*
 * Sends one PaywallEvent into paywallState and returns once emit does.
 */
package app.viewmodel2

import app.main.PaywallEvent

suspend fun MainViewModel.emitEventJob() {
    paywallState.emit(PaywallEvent)
}
