/*
 * Click action that appends the bitmap in the view model's scope and posts the localized saved
 * message. It then starts SaveBitmapAndNotifyCoroutine in the caller's scope.
 */
package app.subscription

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.viewmodel2.AppendBitmapUpdate
import app.viewmodel2.SharedViewModel
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveBitmapAndNotifyAction(
    private val viewModel: SharedViewModel,
    private val bitmap: Bitmap,
    private val context: Context,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            AppendBitmapUpdate(viewModel, bitmap)
        }
        val msg = context.getString(R.string.content_is_saved)
        viewModel.sendMessage(msg)
        // The catch covers only exceptions thrown by launch itself. Errors raised inside the
        // started coroutine do not reach it.
        try {
            scope.launch {
                SaveBitmapAndNotifyCoroutine(viewModel)
            }
        } catch (_: Exception) {
            // ignore
        }
    }
}
