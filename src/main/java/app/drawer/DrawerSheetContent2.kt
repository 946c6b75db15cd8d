/*
 * Builds the column inside a navigation drawer: an app-name header, the sign-in area, subscribe
 * actions, a counter, shortcut and section entries, and a footer of two link labels. The class
 * receives every dependency through its constructor, and the member extension invoke must be
 * called with an instance in scope from inside a ColumnScope. collapsedState decides which blocks
 * appear: the header shows only when it is true, and the subscribe button and counter row show
 * only when it is false. Clicks either pass a fixed DrawerSection to a TabNavigationAction, launch
 * a MainViewModel call on scope, or open a URL through drawerActions, and several log a
 * FirebaseAnalytics event first. collapsedState, hasError and counter are MutableState values read
 * during composition, so writing them elsewhere recomposes this content.
 */
package app.drawer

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.analytics.FirebaseAnalytics
import br.com.velnodor.ajudaai.R
import app.main.UiState
import app.signin.AuthScreen
import app.tabs.DrawerSection
import app.tabs.TabNavigationAction
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * There are two callback pairs for history and saved items: onHistoryClick and onSalvosClick serve
 * the upper shortcut items, while onHistoryNavigate and onSalvosNavigate serve the scrollable
 * list. selectedSection is a plain value, so a new selection only shows once the caller builds a
 * new instance.
 */
class DrawerSheetContent2(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val onHistoryClick: TabNavigationAction,
    private val onSalvosClick: TabNavigationAction,
    private val collapsedState: MutableState<Boolean>,
    private val topBarState: AuthViewModel,
    private val analytics: FirebaseAnalytics,
    private val content: @Composable () -> Unit,
    private val title: String,
    private val hasError: MutableState<Boolean>,
    private val counter: MutableState<UiState>,
    private val selectedSection: DrawerSection,
    private val onHistoryNavigate: TabNavigationAction,
    private val onSalvosNavigate: TabNavigationAction,
    private val context: Context,
    private val onSettingsNavigate: TabNavigationAction,
    private val onHelpNavigate: TabNavigationAction,
    private val drawerActions: UriHandler
) {
    // Content of the permanent drawer sheet
    @Composable
    operator fun ColumnScope.invoke() {
        // Padding is 24dp on the start, top and end sides and only 8dp at the bottom.
        Column(
            modifier = Modifier
                .padding(24.dp, 24.dp, 24.dp, 8.dp)
        ) {
            // The header block renders only while collapsedState.value is true. Later checks read
            // the same flag negated, so no branch shows both the header and the subscribe
            // controls.
            val isCollapsed = collapsedState.value
            if (isCollapsed) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The explicit 16.sp overrides the font size from titleMedium, because Text
                    // parameters take precedence over the style. The weight is copied from that
                    // same style.
                    Text(
                        text = stringResource(R.string.app_name),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = MaterialTheme.typography.titleMedium.fontWeight,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // A null contentDescription makes accessibility services skip this icon, so
                    // only the app name is announced.
                    Icon(
                        imageVector = t0.Y.a(),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(16.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The sign-in area renders in every state, collapsed or not. It shares the same
                // MainViewModel the buttons below call into.
                AuthScreen(
                    mainViewModel = viewModel,
                    authViewModel = topBarState
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // When the drawer is not collapsed, this shows a fixed 224dp-wide button that is at
            // least 56dp tall. Its onClick runs openSubscription in a coroutine on scope, so the
            // click handler returns at once.
            if (!collapsedState.value) {
                Button(
                    onClick = { scope.launch { viewModel.openSubscription() } },
                    modifier = Modifier
                        .width(224.dp)
                        .heightIn(min = 56.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.button_highlight),
                        contentColor = MaterialTheme.colorScheme.surface
                    )
                ) {
                    Text(stringResource(R.string.subscribe))
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // These shortcut items always pass selected = false and never highlight. Each sends
            // its own hard-coded section to the shortcut callbacks, not to the Navigate ones used
            // further down.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.history_list_title)) },
                selected = false,
                onClick = { onHistoryClick(DrawerSection.HISTORICO) },
                icon = { Icon(Icons.Default.List, contentDescription = null) }
            )
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.saved_list_title)) },
                selected = false,
                onClick = { onSalvosClick(DrawerSection.SALVOS) },
                icon = { Icon(Icons.Default.Favorite, contentDescription = null) }
            )
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(16.dp))
            val isExpanded = !collapsedState.value
            if (isExpanded) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click logs SELECT_CONTENT with no parameters synchronously, then
                    // launches the same openSubscription call as the upper button.
                    // mergeDescendants makes a screen reader treat the caller's content and the
                    // title as one node.
                    Button(
                        onClick = {
                            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, null)
                            scope.launch { viewModel.openSubscription() }
                        },
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .semantics(mergeDescendants = true) {},
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        ),
                        elevation = ButtonDefaults.buttonElevation(8.dp)
                    ) {
                        // The caller-supplied composable slot is drawn before the title text
                        // inside the button's row.
                        content()
                        Text(text = title)
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    // The row is merged for accessibility, so the icon's counter_description and
                    // the number next to it are read together.
                    Row(
                        modifier = Modifier.semantics(mergeDescendants = true) {},
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = t0.D.a(),
                            contentDescription = stringResource(R.string.counter_description),
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // While hasError.value is true, a 16dp spinner with a 2dp stroke takes the
                        // place of the number. Once it turns false, the count is shown.
                        if (hasError.value) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .height(16.dp)
                                    .width(16.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                strokeWidth = 2.dp
                            )
                        } else {
                            // The count is shown through toString with no formatting. For example,
                            // a count of 42 shows "42" and 0 shows "0".
                            Text(
                                text = counter.value.count.toString(),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                                fontWeight = MaterialTheme.typography.titleMedium.fontWeight,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            // This column fills the space left below the upper blocks and scrolls vertically.
            // rememberScrollState keeps the scroll offset across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Each item's selected flag compares selectedSection with its own section, so at
                // most one item highlights. For example, selectedSection == SETTINGS highlights
                // only the settings entry. Labels are resolved through the injected context with
                // getString, not stringResource.
                NavigationDrawerItem(
                    selected = (selectedSection == DrawerSection.HISTORICO),
                    onClick = { onHistoryNavigate(DrawerSection.HISTORICO) },
                    label = { Text(context.getString(R.string.menu_history)) },
                    modifier = Modifier,
                    icon = { Icon(Icons.Default.List, contentDescription = null) }
                )
                NavigationDrawerItem(
                    selected = (selectedSection == DrawerSection.SALVOS),
                    onClick = { onSalvosNavigate(DrawerSection.SALVOS) },
                    label = { Text(context.getString(R.string.saved_list_title)) },
                    modifier = Modifier,
                    icon = { Icon(Icons.Default.Favorite, contentDescription = null) }
                )
                // Share has no section, so it is never selected. It logs a SHARE event, then
                // launches shareApp with the injected context on scope.
                NavigationDrawerItem(
                    selected = false,
                    onClick = {
                        analytics.logEvent(FirebaseAnalytics.Event.SHARE, null)
                        scope.launch { viewModel.shareApp(context) }
                    },
                    label = { Text(context.getString(R.string.menu_share)) },
                    modifier = Modifier,
                    icon = { Icon(Icons.Default.Share, contentDescription = null) }
                )
                NavigationDrawerItem(
                    selected = (selectedSection == DrawerSection.SETTINGS),
                    onClick = { onSettingsNavigate(DrawerSection.SETTINGS) },
                    label = { Text(context.getString(R.string.menu_settings)) },
                    modifier = Modifier,
                    icon = { Icon(Icons.Default.Settings, contentDescription = null) }
                )
                NavigationDrawerItem(
                    selected = (selectedSection == DrawerSection.AJUDA),
                    onClick = { onHelpNavigate(DrawerSection.AJUDA) },
                    label = { Text(context.getString(R.string.menu_help)) },
                    modifier = Modifier,
                    icon = { Icon(Icons.Default.Info, contentDescription = null) }
                )
                Spacer(modifier = Modifier.weight(1f))
                // The footer is a centred row with two tappable labels separated by a bullet.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // clip comes before clickable, so the touch feedback follows the 16dp rounded
                    // shape. widthIn(max = 120.dp) caps this box, so a longer label wraps inside
                    // it.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .clickable {
                                // Logging runs immediately on tap. The URL is read from the
                                // menu_history_url resource and opened through drawerActions
                                // inside a coroutine on scope.
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, null)
                                scope.launch { drawerActions.openUri(context.getString(R.string.menu_history_url)) }
                            }
                            .widthIn(max = 120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = context.getString(R.string.menu_history),
                            modifier = Modifier.padding(8.dp, 16.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // This bullet is a separator with its own padding, aligned to the vertical
                    // centre of the two label boxes.
                    Text(
                        text = "•",
                        modifier = Modifier
                            .padding(8.dp, 16.dp)
                            .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )
                    // Unlike the first footer box, this one has no width cap, so its label can
                    // take as much width as the row allows.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .clickable {
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, null)
                                // The same log-then-open sequence runs here with the
                                // saved_list_url resource.
                                scope.launch { drawerActions.openUri(context.getString(R.string.saved_list_url)) }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = context.getString(R.string.saved_list_title),
                            modifier = Modifier.padding(8.dp, 16.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
    }
}
