/*
 * Launches MainActivity under Robolectric and checks which screen it composes, depending on
 * whether the ConnectivityManager shadow reports an active default network.
 */
package br.com.velnodor.ajudaai.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the app shows its main screen with a network, and the offline screen without one. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test fun showsTheMainScreenWithANetwork() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The place_to text is taken as the sign that the main screen is up.
            compose.onNodeWithText(context.getString(R.string.place_to)).assertExists()
        }
    }

    @Test fun showsTheOfflineScreenWithoutANetwork() {
        // Turning the shadow's default network off before the launch makes the app start on its
        // offline screen.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(context.getString(R.string.offline_title)).assertExists()
            // The offline screen offers retry as well as its title.
            compose.onNodeWithText(context.getString(R.string.retry)).assertExists()
        }
    }
}
