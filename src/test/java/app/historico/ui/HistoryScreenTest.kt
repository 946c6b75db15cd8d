/*
 * Writes two history entries for an anonymous user to Firestore and shows HistoryScreen in a plain
 * activity. It then checks that the newer entry loads and that a search leaves only the matching
 * question.
 */
package app.historico.ui

import app.viewmodel2.mainViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.firestore.firestore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The saved-answers screen: the user's cloud history is loaded and narrowed by the search text. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun loadsAndSearchesHistory() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()
        // Sign-in must come first: the collection path uses the current user's uid, and the !!
        // throws if there is no user yet.
        Firebase.auth.signInAnonymously()
        val historico = Firebase.firestore.collection("users").document(Firebase.auth.currentUser!!.uid).collection("historico")
        // Timestamps 1000 and 2000 make entry b the newer one.
        historico.document("a").set(Historico("a", "Quanto é 2 + 2?", null, "4", 1000L, false))
        historico.document("b").set(Historico("b", "Capital da França?", null, "Paris", 2000L, true))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MaterialTheme { HistoryScreen(viewModel) } }

        // Lets the screen load the entries before any assertion runs.
        compose.waitForIdle()
        // Newest first.
        compose.onNodeWithText("Capital da França?").assertExists()
        // onNode fails unless exactly one node matches, so HistoryScreen must show a single
        // editable field.
        compose.onNode(hasSetTextAction()).performTextInput("2 + 2")
        compose.onNodeWithText("Quanto é 2 + 2?").assertExists()
        // The French question does not contain "2 + 2", so the search hides it.
        compose.onNodeWithText("Capital da França?").assertDoesNotExist()
    }
}
