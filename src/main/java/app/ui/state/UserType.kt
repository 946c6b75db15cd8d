/*
 * User kinds; USER is the only value declared.
 */
package app.ui.state

enum class UserType {
    USER
}
