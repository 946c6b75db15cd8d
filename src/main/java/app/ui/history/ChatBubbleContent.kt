/*
 * Composable that shows a network image, whose source is a shared string state, inside a rounded
 * frame.
 */
package app.ui.history

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.components.NetworkImage

class ChatBubbleContent(@JvmField val textState: MutableState<String>) {

    @Composable
    operator fun invoke(scope: d0.d_2) {
        // Reading the state here recomposes this content whenever the string changes.
        val text: String = textState.value
        // Padding comes before the clip, so the shape sits inside the 8 dp margin; the corners run
        // topStart, topEnd, bottomEnd, bottomStart, so only the bottom-end corner is square.
        NetworkImage(
                text,
                null,
                Modifier.padding(8.dp)
                        .then(androidx.compose.foundation.layout.A_2.c)
                        .clip(RoundedCornerShape(30.dp, 30.dp, 0.dp, 30.dp)),
                ContentScale.d
        )
    }
}
