/*
 * A toast duration type whose only constant is Short.
 */
package app.ui

enum class ToastDuration {
    Short
}
