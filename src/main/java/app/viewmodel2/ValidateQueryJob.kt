/*
 * Passes query to typeOutText only when it has at least one character, so an empty query does
 * nothing.
 */
package app.viewmodel2

suspend fun MainViewModel.validateQueryJob(query: String) {
    val len = query.length
    if (len > 0) typeOutText(query)
}
