/*
 * Draws a full-screen centred spinner with an optional message under it. There are two forms: one
 * takes the message alone, and the other also takes the view model and draws exactly what the
 * first one does.
 */
package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel

@Composable
fun LoadingIndicator(message: String?) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            // Without a message only the spinner shows. The text is white whatever the theme and
            // sits 16dp below the spinner.
            if (message != null) Text(message, Modifier.padding(top = 16.dp), color = Color.White)
        }
    }
}

/** MainScreen's form, with the view model beside the message. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LoadingIndicator(sharedViewModel: MainViewModel, message: String?) {
    LoadingIndicator(message)
}
