package app.ui.state

// The answer server's status as the questions see it.
enum class ServerStatus {
    LOADING,
    READY,
    ERROR,
    UNSUPPORTED_COUNTRY
}

data class ServerState(val status: ServerStatus)
