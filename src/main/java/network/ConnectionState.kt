package network

/** Whether the device has a usable network, as NetworkStateHolder last saw it. */
enum class ConnectionState {
    Available,
    Unavailable
}
