@file:JvmName("AppTheme")

package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import br.com.velnodor.ajudaai.R

/** The app's Material theme, built around its seed colour. */
@Composable
fun Theme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(primary = colorResource(R.color.seed)), content = content)
}
