/*
 * Shows the signed-in account panel: a centered title, a line built from the current Firebase
 * user's email, and a right-aligned button that hands sign-out to MainViewModel.signOut. The email
 * is read straight from Firebase.auth while composing rather than from view model state. Firebase
 * auth is not Compose state, so a change of user does not by itself make this panel recompose.
 */
package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel2.MainViewModel
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import br.com.velnodor.ajudaai.R

@Composable
private fun AccountInfoContent(
    viewModel: MainViewModel
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.account_info),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val currentUser = Firebase.auth.currentUser
            // When either currentUser or its email is null, toString() on the null value yields
            // the text "null", so the format argument is never null.
            Text(
                text = stringResource(R.string.sign_in_account, currentUser?.email.toString()),
                modifier = Modifier.padding(16.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button only forwards the click to the view model. Any change of screen after
            // signing out has to come from state the caller observes.
            Button(
                onClick = { viewModel.signOut() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
                Text(text = stringResource(R.string.sign_out))
            }
        }
    }
}
