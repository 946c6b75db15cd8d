/*
 * Sign-in prompt with a title, a description, and an underlined link next to an info icon. Tapping
 * the link launches a coroutine on the supplied scope that asks the view model for a credential
 * with getToken(context, false). On success it writes a waiting message into authState, loads the
 * current user, then clears authState again. A failed result changes nothing here. The click
 * lambda is remembered and keyed on its four inputs, so it is only rebuilt when one of them
 * changes.
 */
package app.main

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

@Composable
private fun AuthScreenContent(
    coroutineScope: CoroutineScope,
    viewModel: MainViewModel,
    context: Context,
    authState: MutableState<String?>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.sign_in),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.sign_in_desc),
                modifier = Modifier.padding(16.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The string is appended first, so the builder's length afterwards covers all of it. A
        // 7-character title gets an underline over the range 0 to 7.
        val linkText = buildAnnotatedString {
            append(stringResource(R.string.sign_in_title))
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
        }

        // Plain label shown above the icon and link row; it is not clickable.
        Text(
            text = stringResource(R.string.sign_in_text),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Key the click handler by its dependencies to prevent unnecessary recreations
            val enterToken: () -> Unit = remember(coroutineScope, context, authState, viewModel) {
                {
                    // getToken is awaited inside a coroutine, so the click returns at once and
                    // composition is never blocked.
                    coroutineScope.launch {
                        // The result is handled only through onSuccess, so a failure is silently
                        // dropped and authState stays as it was.
                        val credentialResult = viewModel.getToken(context, false)
                        // A null or blank display name falls back to the anonymous string. For
                        // example, a name of "  " is shown as anonymous.
                        credentialResult.onSuccess { result ->
                            val username = result.user?.displayName?.takeIf { name -> name.isNotBlank() }
                                ?: context.getString(R.string.anonymous)
                            // Set before loadCurrentUser and cleared right after it returns, so
                            // the waiting message is visible only for the duration of that call.
                            authState.value = context.getString(R.string.waiting_auth, username)
                            viewModel.loadCurrentUser()
                            authState.value = null
                        }
                    }
                }
            }

            // Only the link text inside this Box responds to taps; the icon and spacer beside it
            // do not.
            Box(modifier = Modifier.clickable(onClick = enterToken)) {
                Text(
                    text = linkText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
