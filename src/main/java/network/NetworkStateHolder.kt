/*
 * Holds a StateFlow of connectivity. It is seeded from whether an active network exists at
 * construction, and is then set by the default network callback registered in init.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The activity's view of the network: the state starts from the active network and then follows the
 * default network callback.
 */
class NetworkStateHolder(context: Context) {
    /**
     * Lazy, yet the state's initial value reads it at once, so the manager is fetched during
     * construction.
     */
    val connectivityManager = lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    private val mutableState = MutableStateFlow(
        if (connectivityManager.value.activeNetwork != null) ConnectionState.Available else ConnectionState.Unavailable
    )
    val state: StateFlow<ConnectionState> = mutableState

    init {
        // Only onAvailable and onLost change the state; other callback events leave it as it is.
        connectivityManager.value.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mutableState.value = ConnectionState.Available
            }

            override fun onLost(network: Network) {
                // Any lost default network sets Unavailable until onAvailable reports a network
                // again.
                mutableState.value = ConnectionState.Unavailable
            }
        })
    }
}
