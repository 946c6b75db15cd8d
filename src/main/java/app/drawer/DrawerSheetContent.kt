/*
 * Renders the drawer body. An auth block sits at the top, followed by a scrolling column holding
 * an optional Premium button, seven navigation items and two footer links. The class keeps no
 * state of its own: every view model, action, scope and handler comes through the constructor, and
 * invoke only lays out the UI. Each click either runs an injected TabNavigationAction as a
 * function or calls the view model or the URI handler. Most handlers then close the drawer.
 */
package app.drawer

import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import app.signin.AuthScreen
import app.tabs.TabNavigationAction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bundles everything the drawer body needs. Because invoke is an operator, an instance can be
 * called directly inside a composable block, as content(this) does.
 */
class DrawerSheetContent(
     val sharedViewModel: MainViewModel,
     val authViewModel: AuthViewModel,
     val coroutineScope: CoroutineScope,
     val closeDrawer: () -> Unit,
     val emailState: TabNavigationAction,
     val passwordState: TabNavigationAction,
     val thirdInputState: TabNavigationAction,
     val fourthInputState: TabNavigationAction,
     val context: Context,
     val analytics: FirebaseAnalytics,
     val fifthInputState: TabNavigationAction,
     val sixthInputState: TabNavigationAction,
     val loadingState: State<Boolean>,
     val repository: UriHandler
) {

    /**
     * The scope parameter lets the call fit a ColumnScope content lambda. The nested Column builds
     * its own layout scope for the items below.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The padding is 24dp at the start, top and end, and only 8dp at the bottom.
        Column(
            Modifier
                .padding(24.dp, 24.dp, 24.dp, 8.dp)
        ) {
            // --- Auth Section ---
            Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                // AuthScreen receives both view models, so the sign-in UI and the shared state are
                // driven from the same instances the drawer uses.
                AuthScreen(sharedViewModel, authViewModel)
            }
            Spacer(Modifier.height(24.dp))
            HorizontalDivider()
            Spacer(Modifier.height(16.dp))

            // --- Main Content ---
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // loadingState.value is read during composition, so a change in isLoading
                // recomposes this block. While loading is true, both the Premium button and its
                // 8dp spacer disappear.
                if (!loadingState.value) {
                    // The button is a fixed 224dp wide and at least 56dp tall. Its container
                    // colour comes from a numeric resource id, and its content uses the theme's
                    // surface colour.
                    ElevatedButton(
                        onClick = {
                            coroutineScope.launch {
                                // Both calls run in one coroutine on the remembered scope.
                                // closeDrawer therefore runs only after showPremium has returned.
                                sharedViewModel.showPremium()
                                closeDrawer()
                            }
                        },
                        modifier = Modifier.width(224.dp).heightIn(min = 56.dp),
                        colors = ButtonDefaults.elevatedButtonColors(
                            containerColor = colorResource(2131034185),
                            contentColor = MaterialTheme.colorScheme.surface
                        )
                    ) {
                        Text("Premium")
                    }
                    Spacer(Modifier.height(8.dp))
                }
                // Every item passes selected = false, so none is ever highlighted. Each item runs
                // its action first and then closes the drawer synchronously within the click.
                NavigationDrawerItem(
                    label = { Text("Home") },
                    selected = false,
                    onClick = {
                        emailState()
                        closeDrawer()
                    },
                    icon = { Icon(Icons.Default.Home, null) }
                )
                NavigationDrawerItem(
                    label = { Text("Favorites") },
                    selected = false,
                    onClick = {
                        passwordState()
                        closeDrawer()
                    },
                    icon = { Icon(Icons.Default.Favorite, null) }
                )
                // thirdInputState holds whatever the caller passed in that position. From
                // AuthDrawer, that is its fifthInputState.
                NavigationDrawerItem(
                    label = { Text("History") },
                    selected = false,
                    onClick = {
                        thirdInputState()
                        closeDrawer()
                    },
                    icon = { Icon(Icons.Default.DateRange, null) }
                )
                NavigationDrawerItem(
                    label = { Text("Settings") },
                    selected = false,
                    onClick = {
                        fourthInputState()
                        closeDrawer()
                    },
                    icon = { Icon(Icons.Default.Settings, null) }
                )
                // A SHARE event is logged with no parameters before the share call. Closing goes
                // through a launched coroutine, so it happens after the click handler has returned
                // rather than inline.
                NavigationDrawerItem(
                    label = { Text("Share") },
                    selected = false,
                    onClick = {
                        analytics.logEvent(FirebaseAnalytics.Event.SHARE, null)
                        sharedViewModel.shareApp(context)
                        coroutineScope.launch { closeDrawer() }
                    },
                    icon = { Icon(Icons.Default.Share, null) }
                )
                Spacer(Modifier.height(16.dp))
                HorizontalDivider()
                Spacer(Modifier.height(16.dp))
                // From AuthDrawer, this receives its sixthInputState.
                NavigationDrawerItem(
                    label = { Text("Rate us") },
                    selected = false,
                    onClick = {
                        fifthInputState()
                        closeDrawer()
                    },
                    icon = { Icon(Icons.Default.Star, null) }
                )
                // From AuthDrawer, this receives its thirdInputState.
                NavigationDrawerItem(
                    label = { Text("About") },
                    selected = false,
                    onClick = {
                        sixthInputState()
                        closeDrawer()
                    },
                    icon = { Icon(Icons.Default.Info, null) }
                )
                Spacer(Modifier.weight(1f))
                HorizontalDivider()
                Spacer(Modifier.height(8.dp))
                // Footer links separated by a bullet
                Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                    // The clip comes before clickable, so the ripple follows the 16dp rounded
                    // corners. One string resource supplies both the URI passed to openUri and the
                    // visible label. The label therefore shows the exact text that is opened.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .clickable {
                                // Both footer links log SELECT_CONTENT with no parameters, so the
                                // two links produce identical analytics events.
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, null)
                                coroutineScope.launch { repository.openUri(context.getString(2131690046)) }
                            }
                            .widthIn(max = 120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            context.getString(2131690046),
                            Modifier.padding(8.dp, 16.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // The bullet uses the same 8dp by 16dp padding as the link labels, which keeps
                    // it level with them in the row.
                    Text(
                        "\u2022",
                        Modifier.padding(8.dp, 16.dp).align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )
                    // This link mirrors the first but has no widthIn cap. Its label can grow wider
                    // than 120dp, while the first link's label wraps at 120dp.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .clickable {
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, null)
                                coroutineScope.launch { repository.openUri(context.getString(2131689998)) }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            context.getString(2131689998),
                            Modifier.padding(8.dp, 16.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
    }
}
