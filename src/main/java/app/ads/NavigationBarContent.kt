/*
 * Draws a navigation bar that holds a single Home item labelled with the app name. Tapping it runs
 * factory0.
 */
package app.ads

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.tabs.ScreenFactories
import br.com.velnodor.ajudaai.R

@Composable
fun NavigationBarContent(callbacks: ScreenFactories, loaderLabel: Context) {
    NavigationBar {
        // selected is hard-coded to false, so this item is never drawn as selected.
        NavigationBarItem(
            selected = false,
            onClick = { callbacks.factory0.invoke() },
            icon = { Icon(Icons.Filled.Home, contentDescription = loaderLabel.getString(R.string.app_name)) },
            modifier = Modifier.animateContentSize(),
            label = { Text(stringResource(R.string.app_name)) }
        )
    }
}
