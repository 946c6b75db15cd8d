/*
 * Runs the source's b call from a suspending execute function.
 */
package app.fonts

import app.fonts.k

internal class FontResolveContinuation(private val source: k) {
    suspend fun execute() {
        source.b()
    }
}
