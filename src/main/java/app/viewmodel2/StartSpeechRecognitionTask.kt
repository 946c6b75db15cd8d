package app.viewmodel2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** StartSpeechRecognition as the coroutine body that launch runs. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StartSpeechRecognition(
    context: Context,
    speechRecognitionLauncher: ActivityResultLauncher<Intent>,
    viewModel: MainViewModel,
    completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { StartSpeechRecognition(context, speechRecognitionLauncher, viewModel) }
