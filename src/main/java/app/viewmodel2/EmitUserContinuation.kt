/*
 * Sends one Unit auth event through the AuthViewModel's eventChannel; refreshAuthUser launches it
 * when the uid changes.
 */
package app.viewmodel2

suspend fun emitUserContinuation(viewModel: AuthViewModel) {
    viewModel.eventChannel.emit(Unit)
}
