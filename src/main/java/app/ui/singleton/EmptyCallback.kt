/*
 * A single shared callback object that takes no arguments, does nothing and returns null each time
 * it is invoked.
 */
package app.ui.singleton

object EmptyCallback : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
