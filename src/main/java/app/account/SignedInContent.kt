/*
 * Renders the account panel, whose heading and body switch on signedInState: when signed in it
 * shows the current Firebase user's email, otherwise a hint to create an account. Two
 * right-aligned buttons follow. The first clears the onSignOut holder, and the second uses a
 * PremiumActionTask as its click handler, built from the navigator, user, auth, context and both
 * callback holders.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.function.NullaryFunction
import app.subscription.PremiumActionTask
import app.viewmodel2.MainViewModel
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.auth
import br.com.velnodor.ajudaai.R

@Composable
private fun SignedInContent(
	signedInState: MutableState<Boolean>,
	navigator: MainViewModel,
	user: FirebaseUser,
	auth: FirebaseAuth,
	context: Context,
	onSignOut: MutableState<NullaryFunction<Unit>?>,
	onError: MutableState<NullaryFunction<Unit>?>
) {

	Column(
		modifier = Modifier.padding(24.dp)
	) {
		// The heading and the body below read the same flag, so they change together on
		// recomposition.
		Text(
			text = stringResource(
				if(signedInState.value) R.string.signed_in_status
				else R.string.signed_out_message
			),
			style = MaterialTheme.typography.titleLarge
		)
		
		Spacer(modifier = Modifier.height(16.dp))
		
		if (signedInState.value) {
			// This shadows the user parameter with Firebase's current user inside this branch
			// only; a null user or email becomes the text "null" through toString.
			val user = com.google.firebase.Firebase.auth.currentUser
			Text(
				text = stringResource(R.string.email_format, user?.email.toString())
			)
		} else {
			Text(
				text = stringResource(R.string.create_account_hint)
			)
		}
		
		Spacer(modifier = Modifier.height(24.dp))

		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.End,
			verticalAlignment = Alignment.CenterVertically
		) {
			// Cancel sets the onSignOut holder to null instead of invoking it.
			TextButton(
				onClick = { onSignOut.value = null },
				content = { AccountCancelLabel() }
			)
			TextButton(
				onClick = remember(navigator, user, auth, context) {
					PremiumActionTask(navigator, user, auth, context, onError, onSignOut)
				},
				content = { AccountConfirmLabel() }
			)
		}
	}
}
