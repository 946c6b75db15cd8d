/*
 * Emits the navigation rail's children in order: a menu button, a ticket block, a check-mark block
 * with two bold texts, and a column with two rail items. The ticket block appears only when
 * railVisible is true and hideRail is false, while the check-mark block appears whenever hideRail
 * is true, so the two never show together. All inputs arrive through the constructor; invoke reads
 * the State fields during composition, so changes to them recompose the caller. The FAB runs the
 * ticket store call in the scope that was supplied.
 */
package app.ads

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.ResultHandler
import app.main.UiState
import app.tabs.DrawerSection
import app.tabs.TabNavigationAction
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

/**
 * Content of the navigation rail: menu button, ticket FAB with the ticket count,
 * premium notice and the rail items.
 */
class RailContentLambda(
    private val sharedViewModel: MainViewModel,
    private val scope: CoroutineScope,
    private val analytics: FirebaseAnalytics,
    private val railVisible: State<Boolean>,
    private val hideRail: State<Boolean>,
    private val railContent: @Composable () -> Unit,
    private val showProgress: State<Boolean>,
    private val userLabelState: State<UiState>,
    private val selectedItem: DrawerSection,
    private val onSelect: ResultHandler,
    private val onCamera: TabNavigationAction,
    private val context: Context
) {

    /**
     * Being composable and called from the rail's content block, invoke places its elements in
     * that block's column.
     */
    @Composable
    operator fun invoke() {
        // The menu icon opens the drawer, as the app bar's does on a phone.
        IconButton(onClick = { sharedViewModel.openDrawer() }) {
            // With no content description, accessibility services give the menu button no label.
            Icon(Icons.Filled.Menu, contentDescription = null)
        }

        // Both flags must allow it; hiding the rail takes priority over railVisible.
        if (railVisible.value && !hideRail.value) {
            // The launch uses the scope passed in, so the store call lives only as long as the
            // composition that created that scope.
            FloatingActionButton(
                onClick = { scope.launch { sharedViewModel.openTicketStore(analytics) } },
                modifier = Modifier.padding(horizontal = 8.dp),
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 8.dp),
                content = { railContent() }
            )
            // The label is looked up by raw resource id rather than through R.
            Text(
                text = stringResource(2131690009),
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // mergeDescendants makes the star together with the spinner or count read as one
            // accessibility node.
            Row(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the star carries a content description, so it gives the merged node its
                // spoken label.
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = stringResource(2131689985),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                Spacer(modifier = Modifier.width(4.dp))
                // While progress is shown, a 16 dp spinner takes the count's place; otherwise the
                // count is printed as plain digits, so 3 tickets show as "3".
                if (showProgress.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.height(16.dp).width(16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = userLabelState.value.ticketsCount.toString(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
        // This block is independent of railVisible, so it shows even on short screens whenever
        // hideRail is true.
        if (hideRail.value) {
            Spacer(modifier = Modifier.height(16.dp))
            Icon(Icons.Filled.CheckCircle, contentDescription = null)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(2131689518),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(2131689794),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // verticalScroll lets the two items scroll when the rail is too short to fit them.
        Column(
            modifier = Modifier.fillMaxHeight().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The item is marked selected only when the current section is DIGITAR.
            val isDigitar = selectedItem == DrawerSection.DIGITAR
            NavigationRailItem(
                selected = isDigitar,
                onClick = { onSelect.handle(selectedItem) },
                icon = { Icon(Icons.Filled.Edit, contentDescription = null) },
                label = { Text("Digitar") }
            )
            Spacer(modifier = Modifier.height(12.dp))

            val isCamera = selectedItem == DrawerSection.CAMERA
            // The label is read through the Context here, unlike the other texts, which use
            // stringResource.
            NavigationRailItem(
                selected = isCamera,
                onClick = { onCamera.navigate(selectedItem) },
                icon = { Icon(Icons.Filled.Face, contentDescription = null) },
                label = { Text(context.getString(R.string.camera)) }
            )
        }
    }
}
