package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import com.google.firebase.Firebase
import com.google.firebase.auth.auth

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthScreen(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Stops collecting while the lifecycle is below STARTED. The nested collectAsState calls below
    // do not observe the lifecycle.
    val paywallUi by sharedViewModel.planStateFlow.collectAsStateWithLifecycle()
    val subscription = paywallUi.subscription.collectAsState()
    val offerings = paywallUi.offerings.collectAsState()
    // remember has no keys, so these derived states keep the sharedViewModel captured on first
    // composition. They still update when subscription's value changes.
    val headerText = remember { derivedStateOf { subscription.value.headerText } }
    // The signed-in user's e-mail is only read on the first composition
    val userEmail = remember { mutableStateOf(Firebase.auth.currentUser?.email) }
    // The Unit key means this runs once when Content enters composition, not on recomposition, and
    // is cancelled when Content leaves.
    LaunchedEffect(Unit) {
        // Receives the MutableState itself, so it can replace the address read at first
        // composition.
        authenticationViewModel.refreshUserEmail(userEmail)
    }
    val planName = remember { derivedStateOf { subscription.value.planName } }
    val planPrice = remember { derivedStateOf { sharedViewModel.formatPrice(subscription.value) } }
    val renewalDate = remember { derivedStateOf { subscription.value.renewalDate } }
    val expirationDate = remember { derivedStateOf { subscription.value.expirationDate } }
    val planStatus = remember { derivedStateOf { subscription.value.planStatus } }
    val purchaseStatus = paywallUi.purchaseStatus.collectAsState()
    val isLoading = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // refreshPlanState runs again each time the screen re-enters composition.
        sharedViewModel.refreshPlanState()
    }
    val header: @Composable () -> Unit = { PaywallHeader(headerText.value) }
    val dialogVisible = remember { mutableStateOf(false) }
    // Starts as a no-op, so invoking it before the dialog stores an action does nothing.
    val pendingAction = remember { mutableStateOf<() -> Unit>({}) }

    if (dialogVisible.value) {
        // Dismissing only clears the flag. The dialog disappears on the next recomposition.
        BasicAlertDialog(
            onDismissRequest = { dialogVisible.value = false }
        ) {
            AccountDialogContent(sharedViewModel, authenticationViewModel, dialogVisible, pendingAction)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The 600dp cap inside the centered Box keeps the list narrow and centered on wide
        // screens.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = 600.dp)
        ) {
            planListContent(
                header,
                headerText,
                renewalDate,
                expirationDate,
                offerings,
                sharedViewModel,
                context,
                dialogVisible,
                pendingAction,
                subscription,
                coroutineScope,
                userEmail,
                planPrice,
                planName,
                planStatus,
                purchaseStatus,
                isLoading
            )
        }
    }
}
