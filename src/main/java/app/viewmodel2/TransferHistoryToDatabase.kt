package app.viewmodel2

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import br.com.velnodor.ajudaai.AjudaAiApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Transfere uma única vez o histórico da tabela local "salvos".
 * A transferência dos itens roda em uma coroutine no IO dispatcher.
 */
suspend fun TransferHistoryToDatabase(viewModel: MainViewModel) {
	try {
		val sharedPreferences = (viewModel.application as AjudaAiApplication).getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
		// Defaults to false, so the first run proceeds.
		val isHistTransfered = sharedPreferences.getBoolean("is_historico_transfered", false)

		// No need to transfer data > 1x
		if (isHistTransfered) return

		// Coleta o primeiro emit do Flow da tabela salvos
		val historyList = viewModel.subscriptionRepository.salvos.first()

		// Verifica se a lista não está vazia
		if (historyList.isNotEmpty()) {
			// The flag is set before the transfer starts, so a failed transfer is not retried. An
			// empty list leaves it unset and the check repeats.
			sharedPreferences.edit { putBoolean("is_historico_transfered", true) }

			// Inicia a transferência dos dados em uma coroutine no IO dispatcher
			viewModel.viewModelScope.launch(Dispatchers.IO) { // IO dispatcher para evitar bloquear a thread principal
				// Passa a lista completa de uma vez
				transferHistoryItems(viewModel, historyList)
			}
		}
	} catch (e: Exception) {
		// Only failures before the launch land here, not errors inside the transfer coroutine.
		viewModel.logAnalyticsEvent("error_transfer_historico")
	}
}
