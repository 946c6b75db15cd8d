/*
 * Draws a chat-bubble box: content over a secondaryContainer background with three rounded
 * corners.
 */
package app.sharedui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChatBallon(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    // Corners run top-start, top-end, bottom-end, bottom-start, so bottom-end stays square;
    // background follows the caller's modifier.
    Box(
        modifier.background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(30.dp, 30.dp, 0.dp, 30.dp)),
        content = content
    )
}
