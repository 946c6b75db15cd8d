/*
 * Runs initializer at most once, on first access, then returns the cached value.
 */
package app.sharedui

fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}
