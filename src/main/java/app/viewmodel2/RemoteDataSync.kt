/*
 * Stores showRespostaFooter as false. filterResetter runs this on the IO dispatcher.
 */
package app.viewmodel2

suspend fun MainViewModel.remoteDataSync() {
    userPreferences.setShowRespostaFooter(false)
}
