package app.subscription

import kotlinx.coroutines.delay

class TimedFlagSetter(
    val onShowMessage: (y1.K_2) -> Unit,
    val onVisibleChange: (Boolean) -> Unit,
    val visibilityState: y0.s0_2<Boolean>,
    val doneState: y0.s0_2<Boolean>
) {
    suspend fun run() {
        // Any failure while resetting is ignored.
        try {
            onShowMessage(y1.K_2("", 0L, 6))
            onVisibleChange(false)
            LoadingUtils.setFlag(visibilityState, false)
            // The 300 ms pause comes after hiding, so doneState turns true only once the sheet has
            // been hidden.
            delay(300L)
            doneState.value = true
        } catch (e: Exception) {
        }
    }
}
