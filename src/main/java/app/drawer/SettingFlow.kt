/*
 * Collects navigation events and handles the camera permission. A check event records the current
 * grant state in the view model and, when it is denied, asks the view model to show the permission
 * dialog. A request event opens the system permission prompt only if the camera is not yet
 * granted. Other events are ignored.
 */
package app.drawer

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.main.NavigationEvent
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

class SettingFlow(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val permissionLauncher: ActivityResultLauncher<String>
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        if (value is NavigationEvent.CheckCameraPermission) {
            val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            if (permission == PackageManager.PERMISSION_DENIED) {
                viewModel.setCameraPermissionGranted(false)
                viewModel.setShowCameraPermissionDialog(true)
            } else if (permission == PackageManager.PERMISSION_GRANTED) {
                viewModel.setCameraPermissionGranted(true)
            }
        } else if (value is NavigationEvent.RequestCameraPermission) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                viewModel.setCameraPermissionGranted(true)
            } else {
                // The answer from the prompt reaches this launcher's registered callback, not this
                // collector.
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
