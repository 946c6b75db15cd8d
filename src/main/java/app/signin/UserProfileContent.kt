/*
 * Lays out one row for a signed-in user: an optional round avatar, an optional bold name and a
 * sign-out button. Each part of UserData is checked for null on its own, so a null user, or one
 * with no photo and no name, still gets the button.
 */
package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.velnodor.ajudaai.R
import app.auth.UserData
import coil.compose.AsyncImage

@Composable
fun UserProfile(
    user: UserData?, onSignOut: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar and its 16 dp gap appear only when a photo URL exists; Coil loads it into a
        // 36 dp circle and crops it to fill.
        user?.profilePictureUrl?.let {
            AsyncImage(
                model = it,
                contentDescription = stringResource(2131690003),
                modifier = Modifier.size(36.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
        }

        user?.username?.let {
            Text(
                text = it,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The button sits outside the null checks, so sign-out stays reachable whatever user data
        // is present.
        Button(onClick = onSignOut) {
            Text(stringResource(R.string.text_logout))
        }
    }
}
