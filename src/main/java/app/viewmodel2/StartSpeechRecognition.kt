package app.viewmodel2

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResultLauncher
import br.com.velnodor.ajudaai.R
import java.util.Locale

/**
 * Lida com a lógica de iniciar o reconhecimento de voz.
 */
suspend fun StartSpeechRecognition(
	context: Context,
	speechRecognitionLauncher: ActivityResultLauncher<Intent>,
	viewModel: MainViewModel
) {
	// Any failure while building the intent shows the same toast as a failed launch.
	try {
		// Define um "modelo de linguagem livre", ideal para perguntas abertas.
		val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
			putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

			// Define o idioma a ser reconhecido com base nas configurações atuais do dispositivo.
			putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())

			// Define o texto de prompt que aparecerá na interface do sistema de reconhecimento de voz.
			putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.speak_to_ai))
		}

		// launch throws when no activity can handle the speech intent. The user then gets a toast
		// instead of a crash.
		try { speechRecognitionLauncher.launch(intent) } catch (e: Exception) { viewModel.showToast(context.getString(R.string.no_speech_recognition_service)) }

	} catch (e: Exception) {
		// Bloco de captura para qualquer outro erro inesperado.
		viewModel.showToast(context.getString(R.string.no_speech_recognition_service))
	}
}
