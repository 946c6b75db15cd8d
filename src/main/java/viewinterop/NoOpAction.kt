/*
 * A shared lambda that takes nothing and does nothing.
 */
package viewinterop

internal val NoOpAction: () -> Unit = {}
