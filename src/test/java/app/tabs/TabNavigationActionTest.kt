/*
 * Drives TabNavigationAction directly against a NavHost with two empty destinations, digitar as
 * start and historico, hosted in a plain Robolectric activity. Index 2 must lead to historico.
 * Invoking the action a second time must not stack the route again. The view model's header flag
 * must end hidden.
 */
package app.tabs

import app.viewmodel2.mainViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A drawer entry opens its route once and closes the header of the screen it leaves. */
@RunWith(RobolectricTestRunner::class)
class TabNavigationActionTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun opensHistoryRoute() {
        val context = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()
        // The controller is lateinit because it exists only once setContent composes; it is read
        // later, inside runOnIdle, after composition.
        lateinit var nav: NavHostController
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "digitar") {
                composable("digitar") {}
                composable("historico") {}
            }
        }
        // The header is set visible first, so the false read at the end shows that the action
        // cleared it.
        viewModel.setHeaderVisible(true)
        // runOnIdle runs the action on the UI thread once composition has settled, where the
        // NavController is ready to be used.
        compose.runOnIdle { TabNavigationAction(nav, viewModel, 2).invoke() }
        compose.runOnIdle { TabNavigationAction(nav, viewModel, 2).invoke() }
        compose.waitForIdle()
        assertEquals("historico", nav.currentDestination?.route)
        // There are only two entries because the repeated invoke left the back stack as the first
        // one made it, instead of pushing historico again.
        assertEquals(listOf("digitar", "historico"), nav.currentBackStack.value.mapNotNull { it.destination.route })
        assertFalse(viewModel.mainStateFlow.value.isHeaderVisible)
    }
}
