package app.viewmodel2

/** Receives the result of a task that succeeded (SuccessDispatcher kind 0). */
fun interface ResultCallback {
    fun invoke(result: Any?)
}
