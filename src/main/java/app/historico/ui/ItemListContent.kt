/*
 * Shows one entry of a list of storage paths as an image bubble. LoadImageUrlJob resolves the path
 * at index to a download URL and writes it into a remembered state. While that URL is empty a
 * shimmer placeholder is drawn; once it is set, MessageTextContent draws the image inside
 * ChatBallon.
 */
package app.historico.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.media.ShimmerModifier
import app.sharedui.ChatBallon
import com.google.firebase.storage.FirebaseStorage

@Composable
fun ItemListContent(items: List<String>, storage: FirebaseStorage, index: Int) {
    // index must lie within the bounds of items, or this lookup throws.
    val path = items[index]
    // Keying remember on path gives each new path a fresh empty state, so the previous path's
    // image is not shown while the new URL loads.
    val urlState = remember(path) { mutableStateOf("") }
    // Keyed on path, the load runs on entry into composition and again whenever the path
    // changes.
    LaunchedEffect(path) {
        LoadImageUrlJob(storage, path, urlState).run()
    }
    if (urlState.value.length == 0) Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // shimmer placeholder while the download url is loading
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(30.dp, 30.dp, 0.dp, 30.dp))
                .composed { ShimmerModifier(this) }
        )
    } else {
        ChatBallon(Modifier.padding(top = 8.dp)) {
            MessageTextContent(urlState)
        }
        Spacer(Modifier.height(4.dp))
    }
}
