/*
 * A loading flag with optional message; NONE means off, no message.
 */
package app.render

data class LoadingState(val isEnabled: Boolean, val message: String?) {
    companion object {
        val NONE = LoadingState(false, null)
    }
}
