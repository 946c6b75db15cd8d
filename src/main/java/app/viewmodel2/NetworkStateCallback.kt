/*
 * One ConnectivityManager.NetworkCallback subclass serves four listeners, chosen by the type
 * passed in, and casts target to that listener's class on each callback. Type 0 forwards
 * NetworkAvailable or NetworkLost to a HomeScreenCallback. Type 1 passes the network and an up or
 * down flag to ConnectivityMonitor.onNetworkChanged. Type 2 asks a ConnectivityRefresher's worker
 * to refresh. Type 3 makes a NetworkStatusUpdater recompute and store its state. A callback that a
 * type does not handle falls through to the platform default.
 */
package app.viewmodel2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.n_2
import app.connectivity.ConnectivityRefresher
import app.netstate.NetworkAvailable
import app.netstate.NetworkLost
import app.subscription.HomeScreenCallback
import app.tracking.NetworkStatusUpdater
import app.viewmodel.ConnectivityMonitor
import java.util.Objects

// type elige cuál de los callbacks de red implementa esta instancia
internal class NetworkStateCallback(
    private val target: Any,
    private val type: Int
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (this.type) {
            // target must be an instance of the class cast for its type; otherwise the cast throws
            // ClassCastException inside the system callback.
            0 -> { (this.target as HomeScreenCallback)(NetworkAvailable) }
            1 -> { ConnectivityMonitor.onNetworkChanged(this.target as ConnectivityMonitor, network, true) }
            2 -> { (this.target as ConnectivityRefresher).worker.refresh() }
            else -> { super.onAvailable(network) }
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (this.type) {
            // Type 2 also refreshes when a network becomes unblocked; a change to blocked does
            // nothing.
            2 -> { if (!blocked) (this.target as ConnectivityRefresher).worker.refresh() }
            else -> { super.onBlockedStatusChanged(network, blocked) }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (this.type) {
            3 -> {
                val logger = n_2.c()
                val tag = NetworkStatusUpdater.logTag
                Objects.toString(capabilities)
                logger.a()
                val tracker = this.target as NetworkStatusUpdater
                // The state comes from currentNetworkState, not from the capabilities passed in,
                // so a capability change and a loss run the same update.
                tracker.updateState(tracker.currentNetworkState())
            }
            else -> { super.onCapabilitiesChanged(network, capabilities) }
        }
    }

    override fun onLost(network: Network) {
        when (this.type) {
            0 -> { (this.target as HomeScreenCallback)(NetworkLost) }
            1 -> { ConnectivityMonitor.onNetworkChanged(this.target as ConnectivityMonitor, network, false) }
            3 -> {
                val logger = n_2.c()
                val tag = NetworkStatusUpdater.logTag
                logger.a()
                val tracker = this.target as NetworkStatusUpdater
                tracker.updateState(tracker.currentNetworkState())
            }
            else -> { super.onLost(network) }
        }
    }
}
