/*
 * Click action that stores the bitmap through SetBitmapState in the view model's own scope and
 * marks the network as available.
 */
package app.subscription

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.viewmodel2.SetBitmapState
import app.viewmodel2.SharedViewModel
import kotlinx.coroutines.launch

internal class SaveBitmapAction(
    private val viewModel: SharedViewModel,
    private val bitmap: Bitmap
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so setNetworkAvailable(true) runs before SetBitmapState has
        // necessarily finished.
        viewModel.viewModelScope.launch {
            SetBitmapState(viewModel, bitmap, null)
        }
        viewModel.setNetworkAvailable(true)
    }
}
