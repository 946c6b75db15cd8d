/*
 * Checks start-up under Robolectric, where the runner builds AjudaAiApplication itself. Once the
 * main looper's queued work has run, there must be an anonymous Firebase user whose uid is the
 * RevenueCat app user id.
 */
package br.com.velnodor.ajudaai

import android.os.Looper
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Start-up: with nobody signed in, the app signs in anonymously and configures purchases for that user. */
@RunWith(RobolectricTestRunner::class)
class AjudaAiApplicationTest {

    @Test fun startsWithAnonymousSignInAndPurchasesForItsUid() {
        assertTrue(RuntimeEnvironment.getApplication() is AjudaAiApplication)
        // Start-up posts work to the main looper; idling it runs that work before the checks read
        // its results.
        shadowOf(Looper.getMainLooper()).idle()

        val user = Firebase.auth.currentUser!!
        assertTrue(user.isAnonymous)
        assertEquals(user.uid, Purchases.sharedInstance.appUserID)
    }
}
