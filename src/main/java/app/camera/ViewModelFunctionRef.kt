/*
 * Routes a single argument to one MainViewModel action chosen by kind. Some kinds call a view
 * model method directly; others launch a task in viewModelScope and return without waiting for it.
 * CaptureTask uses kind 0 to deliver the captured bitmap.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.model.ContentItem
import app.tabs.DrawerSection
import app.viewmodel2.AnalyzeImageTask
import app.viewmodel2.FilterActiveTask
import app.viewmodel2.InitBillingTask
import app.viewmodel2.LoadContextDataTask
import app.viewmodel2.MainViewModel
import app.viewmodel2.OpenItemTask
import app.viewmodel2.ProcessItemTask
import app.viewmodel2.RecognizeImageTask
import app.viewmodel2.ScanImageTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelFunctionRef(
    val kind: Int,
    private val `receiver`: Any,
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    // Kinds 0 to 16 cast the receiver to MainViewModel; any other kind treats the receiver as a
    // different type and passes p1 to it as a Throwable. A p1 of the wrong type throws
    // ClassCastException before anything runs.
    when (kind) {
      0 -> (receiver as MainViewModel).onImageCaptured(p1 as Bitmap)
      1 -> {
        val viewModel = receiver as MainViewModel
        viewModel.viewModelScope.launch(block = OpenItemTask(viewModel, p1 as ContentItem, null))
      }
      2 -> {
        val viewModel = receiver as MainViewModel
        // Kinds 2 and 3 launch on Dispatchers.IO; the other launched tasks keep viewModelScope's
        // own dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ProcessItemTask(viewModel, p1 as ContentItem, null))
      }
      3 -> {
        val viewModel = receiver as MainViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadContextDataTask(viewModel, p1 as Context, null))
      }
      4 -> (receiver as MainViewModel).initPurchases(p1 as Context)
      5 -> (receiver as MainViewModel).setOptionEnabled(p1 as Boolean)
      6 -> {
        val viewModel = receiver as MainViewModel
        viewModel.viewModelScope.launch(block = ScanImageTask(viewModel, p1 as Bitmap, null))
      }
      // Kinds 7, 8 and 9 all behave the same, passing the text value to showPrompt.
      7 -> (receiver as MainViewModel).showPrompt(p1 as TextFieldValue)
      8 -> (receiver as MainViewModel).showPrompt(p1 as TextFieldValue)
      9 -> (receiver as MainViewModel).showPrompt(p1 as TextFieldValue)
      // Kind 10 writes the network flag straight onto the view model's property rather than
      // through a task.
      10 -> (receiver as MainViewModel).networkAvailable = p1 as Boolean
      11 -> {
        val viewModel = receiver as MainViewModel
        viewModel.viewModelScope.launch(block = InitBillingTask(viewModel, p1 as Context, null))
      }
      12 -> {
        val viewModel = receiver as MainViewModel
        viewModel.viewModelScope.launch(block = RecognizeImageTask(viewModel, p1 as Bitmap, null))
      }
      13 -> {
        val viewModel = receiver as MainViewModel
        viewModel.viewModelScope.launch(block = AnalyzeImageTask(viewModel, p1 as Bitmap, null))
      }
      14 -> (receiver as MainViewModel).setErrorShown(p1 as Boolean)
      15 -> {
        val viewModel = receiver as MainViewModel
        viewModel.viewModelScope.launch(block = FilterActiveTask(null, viewModel, p1 as Boolean))
      }
      16 -> (receiver as MainViewModel).openHistoricoItem(p1 as DrawerSection)
      else -> (receiver as l7.h0_2).b(p1 as Throwable)
    }
  }
}
