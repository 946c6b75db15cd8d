/*
 * Clears the view model's welcomeShown flag, then asks the activity to load consent and ads again.
 */
package app.main

import br.com.velnodor.ajudaai.ui.MainActivity

internal class ResetAdStateCoroutine(private val activity: MainActivity) {
    suspend fun execute() {
        activity.mainViewModel.welcomeShown = false
        activity.loadConsentAndAds()
    }
}
