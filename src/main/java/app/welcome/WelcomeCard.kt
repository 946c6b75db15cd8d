package app.welcome

import androidx.compose.runtime.Composable
import app.ui.dialog.ConsentDialog
import app.viewmodel2.MainViewModel

/**
 * The welcome of a first start: the about dialog (ConsentDialog, the one dialog of the welcome flag's DialogState),
 * over the whole screen until its OK, which onDismiss stores, puts it away.
 */
@Composable
fun WelcomeCard(sharedViewModel: MainViewModel, onDismiss: () -> Unit) = ConsentDialog(onDismiss, sharedViewModel)

/** What MainScreen reads of the welcome card: whether it shows. */
data class WelcomeCardState(val isVisible: Boolean)
