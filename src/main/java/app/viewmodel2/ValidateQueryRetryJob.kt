/*
 * Passes query to typeOutText only if it is non-empty, so an empty query is ignored.
 */
package app.viewmodel2

suspend fun MainViewModel.validateQueryRetryJob(query: String) {
    val len = query.length > 0
    if(len) typeOutText(query)
}
