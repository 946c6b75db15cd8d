/*
 * Renders the guest panel: a padded column with a title, a registration explanation and two
 * right-aligned text buttons. Both buttons report back through the shared authState flag, and the
 * register button also asks MainViewModel to open registration before it changes that flag.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

@Composable
private fun GuestContent(
	navigator: MainViewModel,
	authState: MutableState<Boolean>
) {

	Column(
		modifier = Modifier.padding(24.dp)
	) {
		Text(
			text = stringResource(R.string.guest_title),
			style = MaterialTheme.typography.titleLarge
		)
		
		Spacer(modifier = Modifier.height(16.dp))
		Text(
			text = stringResource(R.string.hicb_registration)
		)
		
		Spacer(modifier = Modifier.height(24.dp))
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.End,
			verticalAlignment = Alignment.CenterVertically
		) {
			// Sign-in does no navigation here; it only sets the shared flag to true.
			TextButton(
				onClick = { authState.value = true },
				content = { GuestSignInLabel() }
			)
			// Registration asks for the registration screen first and then sets the flag to false,
			// so the two buttons leave authState in opposite states.
			TextButton(
				onClick = {
					navigator.openRegistration()
					authState.value = false
				},
				content = { GuestRegisterLabel() }
			)
		}
	}
}
