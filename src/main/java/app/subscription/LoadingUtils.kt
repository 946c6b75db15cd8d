package app.subscription

import androidx.compose.runtime.MutableState

/** Sets the typing screen's flags, as TimedFlagSetter hides the sheet with it. */
object LoadingUtils {
    fun setFlag(state: MutableState<Boolean>, value: Boolean) = setBooleanState(state, value)
}
