package app.viewmodel2

import androidx.lifecycle.viewModelScope
import app.main.PaywallOpened
import kotlinx.coroutines.launch

/**
 * Sem permissão concedida, inicia os fluxos da primeira abertura da câmera
 * ou emite a abertura do paywall.
 */
suspend fun EmitUiState(viewModel: MainViewModel) {
	// Nothing happens when permission is already granted.
	if (!(viewModel.mainState.value.permissionGranted)) {
		if (viewModel.mainState.value.firstOpenCamera) {
			// Both jobs start concurrently with no ordering between them.
			viewModel.viewModelScope.launch { LimparIncertezaJob(viewModel) }
			viewModel.viewModelScope.launch { ResetDelayJob(viewModel) }
		} else {
			viewModel.paywallState.emit(PaywallOpened)
		}
	}
}
