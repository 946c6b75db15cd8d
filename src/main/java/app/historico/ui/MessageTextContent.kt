/*
 * Renders the image at the URL held in textState with Coil, scaled to fill the width and clipped
 * to a rounded shape with a square bottom-right corner.
 */
package app.historico.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun MessageTextContent(textState: MutableState<String>) {
    // Reading the state here makes this composable recompose when the URL changes.
    val text = textState.value
    AsyncImage(
        text,
        null,
        Modifier
            .padding(8.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(30.dp, 30.dp, 0.dp, 30.dp)),
        contentScale = ContentScale.FillWidth
    )
}
