/*
 * Shows a camera screen whose layout comes from the view model's main and tooltip state flows, and
 * sends user actions back to it as calls: the permission result, flash mode, captured image,
 * gallery Uri, tab choice and hint dismissal. When the view model asks for the camera and the
 * system grants the permission, a back-lens preview and still capture are bound to the lifecycle,
 * with flash, capture and gallery buttons. Without the permission, a sign-in card with a gallery
 * button is shown instead. When the camera is hidden, a button can ask the view model to enable
 * it. A tab row is always drawn at the bottom, and a chip follows the box while loading.
 */
package app.camera

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.render.ActionChip
import app.ui.tooltip.ArrowPosition
import app.ui.tooltip.Placement
import app.ui.tooltip.tooltip
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import java.util.concurrent.Executors
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Composable
fun CameraScreen(
    sharedViewModel: MainViewModel,
) {
    // Starts false and is set only by the permission-check effect below. Every camera branch reads
    // this flag rather than the view model's permission value.
    var hasCameraPermission by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current

    val uiState by sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
    // asStateFlow only exposes the view model's flow as read-only. As with uiState, collection
    // pauses while the lifecycle is below STARTED.
    val tooltipState by sharedViewModel.tooltipStateFlow.asStateFlow().collectAsStateWithLifecycle()
    // rememberUpdatedState hands out one State object that is rewritten on each recomposition.
    // Lambdas and derived state that were remembered earlier therefore read the current value, not
    // the value from when they were created.
    val isProcessing by rememberUpdatedState(uiState.showRecognizingPhoto)
    // The tab row compares this enum's ordinal with each tab's list index. For example, ordinal 1
    // marks the second tab as selected.
    val selectedTab by rememberUpdatedState(uiState.tabSelectedCam)

    // The scope is tied to this composition, so every coroutine it launches is cancelled when
    // CameraScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    val flashMode by rememberUpdatedState(uiState.flashMode)

    // Button positions are fixed by the orientation at first composition
    val captureButtonPadding = remember {
        // Example in portrait: the box aligns bottom-centre, and 96dp of bottom padding lifts the
        // 56dp capture button above the tab row, centred horizontally.
        if (uiState.isPortrait) PaddingValues(bottom = 96.dp) else PaddingValues(end = 96.dp, bottom = 60.dp)
    }
    val galleryButtonPadding = remember {
        if (uiState.isPortrait) {
            // The padded 200dp-wide block is centred, so the 160dp of start padding places this
            // 40dp button's centre 80dp right of the capture button's centre.
            PaddingValues(start = 160.dp, bottom = 96.dp)
        } else {
            // In landscape the box aligns centre-end. The 100dp of top padding moves this button
            // 50dp below the vertical centre.
            PaddingValues(top = 100.dp, end = 96.dp)
        }
    }
    val flashButtonPadding = remember {
        if (uiState.isPortrait) {
            // This mirrors the gallery button: 160dp of end padding places the flash button's
            // centre 80dp left of the capture button's centre.
            PaddingValues(end = 160.dp, bottom = 96.dp)
        } else {
            // Example in landscape: 220dp of bottom padding moves this button 110dp above the
            // vertical centre, and the capture button's 60dp moves it 30dp up.
            PaddingValues(end = 96.dp, bottom = 220.dp)
        }
    }
    val flashIcon by remember {
        derivedStateOf {
            // Only FLASH_MODE_ON shows the on icon; any other mode shows the off icon. This
            // derived state is remembered once, so it follows mode changes only because it reads
            // flashMode through its State object.
            if (flashMode == ImageCapture.FLASH_MODE_ON) Icons.Filled.FlashOn else Icons.Filled.FlashOff
        }
    }

    // Runs on entry into the screen and again once the permission is granted; until it finishes,
    // hasCameraPermission stays false, so the sign-in card shows first. rememberSaveable keeps the
    // result across configuration changes, and the view model is told the result each time.
    LaunchedEffect(uiState.permissionGranted) {
        // The flag comes from the system check. uiState.permissionGranted serves only as the key
        // that reruns this check.
        hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        sharedViewModel.onCameraPermissionChecked(hasCameraPermission)
    }

    // Example: with the camera shown and permission granted in portrait, children without their
    // own alignment sit bottom-centre. In every other state they are centred, which is where the
    // sign-in column and the enable button sit.
    val contentAlignment = if (uiState.showCamera && hasCameraPermission) {
        if (uiState.isPortrait) Alignment.BottomCenter else Alignment.CenterEnd
    } else {
        Alignment.Center
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = contentAlignment
    ) {

        // If showCamera and showPermissionButton are both false, only the tab row and the loading
        // chip are drawn.
        if (uiState.showCamera) {

            val lifecycleOwner = LocalLifecycleOwner.current
            val cameraExecutor = Executors.newSingleThreadExecutor()
            val preview = Preview.Builder().build()
            // previewView and imageCapture are remembered so that the view shown, the use case
            // bound, and the instance changed by the flash and capture buttons are the same
            // objects on every recomposition.
            val previewView = remember { PreviewView(context) }
            val imageCapture = remember { ImageCapture.Builder().build() }
            val cameraSelector = remember {
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            }

            // GetContent returns null when the picker is closed without a choice. That result is
            // ignored; a chosen Uri goes to processImage in the screen's scope.
            val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) {
                    coroutineScope.launch { sharedViewModel.processImage(context, uri) }
                }
            }

            LaunchedEffect(Unit) {
                // A new ImageCapture starts with its builder default, so the stored mode is
                // applied each time this branch enters composition. Later changes go through the
                // flash button.
                imageCapture.flashMode = flashMode
            }

            // This runs each time the camera branch enters composition and again once the
            // permission check comes true. The camera is bound only while permission is true.
            LaunchedEffect(hasCameraPermission) {
                if (hasCameraPermission) {
                    // The provider arrives as a future. Its listener runs on the main executor
                    // once the provider is ready.
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                    cameraProviderFuture.addListener({
                        val cameraProvider = cameraProviderFuture.get()
                        // Unbinding first clears any use cases still bound from an earlier pass,
                        // before the preview and capture are bound again.
                        cameraProvider.unbindAll()
                        // The surface provider is attached before binding, so the preview has the
                        // remembered view's surface to draw into.
                        preview.setSurfaceProvider(previewView.surfaceProvider)
                        cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
                    }, ContextCompat.getMainExecutor(context))
                    // When this branch leaves composition the use cases are unbound, after the
                    // binding listener above has run on the same executor.
                    try {
                        // This suspends until the effect is cancelled, which happens when the
                        // permission key changes or the camera branch leaves composition. The
                        // finally block then runs.
                        awaitCancellation()
                    } finally {
                        // A listener added to a future that has already completed still runs on
                        // the given executor, so the unbind happens even after a fast bind.
                        cameraProviderFuture.addListener({
                            cameraProviderFuture.get().unbindAll()
                        }, ContextCompat.getMainExecutor(context))
                    }
                }
            }

            if (hasCameraPermission) {

                // The factory returns the remembered view, so the view whose surfaceProvider was
                // bound is the one placed in the layout.
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())

                if (uiState.errorMessage != null) {
                    // This card is aligned top-centre on its own, apart from the box alignment, so
                    // the error appears above the preview.
                    Card(
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.TopCenter),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.background,
                            contentColor = MaterialTheme.colorScheme.onSurface
                        )
                    ) {
                        Text(uiState.errorMessage.orEmpty(), modifier = Modifier.padding(16.dp))
                    }
                }

                if (tooltipState.isVisible) {
                    // Four layouts come from orientation times processing. In portrait the hint
                    // sits bottom-centre, 170dp up, with its arrow centred. In landscape it sits
                    // centre-end, 160dp in from the end, with its arrow at the start.
                    if (uiState.isPortrait) {
                        if (isProcessing) {
                            // While processing, onDismiss does nothing, so this hint cannot be
                            // closed. Otherwise a tap or dismissing calls dismissHint.
                            tooltip(
                                text = stringResource(2131689630),
                                modifier = Modifier.align(Alignment.BottomCenter),
                                onDismiss = {},
                                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 170.dp),
                                placement = Placement.BOTTOM,
                                arrowPosition = ArrowPosition.CENTER
                            )
                        } else {
                            tooltip(
                                text = stringResource(2131689541),
                                modifier = Modifier.align(Alignment.BottomCenter),
                                onClick = { sharedViewModel.dismissHint() },
                                onDismiss = { sharedViewModel.dismissHint() },
                                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 170.dp),
                                placement = Placement.BOTTOM,
                                arrowPosition = ArrowPosition.CENTER
                            )
                        }
                    } else {
                        if (isProcessing) {
                            tooltip(
                                text = stringResource(2131689630),
                                modifier = Modifier.align(Alignment.CenterEnd),
                                onDismiss = {},
                                contentPadding = PaddingValues(top = 36.dp, end = 160.dp),
                                placement = Placement.RIGHT,
                                arrowPosition = ArrowPosition.START
                            )
                        } else {
                            tooltip(
                                text = stringResource(2131689541),
                                modifier = Modifier.align(Alignment.CenterEnd),
                                onClick = { sharedViewModel.dismissHint() },
                                onDismiss = { sharedViewModel.dismissHint() },
                                contentPadding = PaddingValues(top = 36.dp, end = 160.dp),
                                placement = Placement.RIGHT,
                                arrowPosition = ArrowPosition.START
                            )
                        }
                    }
                }

                // Example: with the mode ON, a tap sets OFF; with OFF or any other mode, a tap
                // sets ON. imageCapture changes at once for the next shot, and the view model
                // keeps the value for the icon and for the next entry into this branch.
                FloatingActionButton(
                    onClick = {
                        val newMode = if (flashMode == ImageCapture.FLASH_MODE_ON) {
                            ImageCapture.FLASH_MODE_OFF
                        } else {
                            ImageCapture.FLASH_MODE_ON
                        }
                        imageCapture.flashMode = newMode
                        sharedViewModel.setFlashMode(newMode)
                    },
                    modifier = Modifier
                        .padding(flashButtonPadding)
                        .size(40.dp),
                    shape = FloatingActionButtonDefaults.smallShape
                ) {
                    Icon(flashIcon, contentDescription = null)
                }

                FloatingActionButton(
                    onClick = {
                        if (!uiState.isLoading) {
                            imageCapture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
                                override fun onCaptureSuccess(image: ImageProxy) {
                                    // takePhotoCoroutine decodes the image off the main thread and
                                    // closes it, which frees its buffer for the next capture. Only
                                    // the bitmap is passed on.
                                    coroutineScope.launch {
                                        // The view model's onImageCaptured is handed over as a
                                        // function reference, and Firebase Analytics goes along
                                        // with it.
                                        takePhotoCoroutine(image, sharedViewModel::onImageCaptured, firebaseAnalytics, ScreenLambda(0, sharedViewModel, context), context)
                                    }
                                }
                            })
                        }
                    },
                    modifier = Modifier
                        .padding(captureButtonPadding)
                        .size(56.dp)
                ) {
                    Icon(Icons.Filled.CameraAlt, contentDescription = stringResource(R.string.image_source_camera))
                }

                FloatingActionButton(
                    onClick = {
                        if (!uiState.isLoading) {
                            // clearResult runs in its own coroutine, so the picker is launched
                            // without waiting for it to finish.
                            coroutineScope.launch { sharedViewModel.clearResult() }
                            galleryLauncher.launch("image/*")
                        }
                    },
                    modifier = Modifier
                        .padding(galleryButtonPadding)
                        .size(40.dp),
                    shape = FloatingActionButtonDefaults.smallShape
                ) {
                    Icon(Icons.Filled.PhotoLibrary, contentDescription = stringResource(R.string.image_source_gallery))
                }

            } else {

                // This fallback keeps the gallery path open without the camera. The sign-in card
                // comes first, then a full-size 56dp gallery button.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Card(modifier = Modifier.padding(16.dp)) {
                        SignInCardContent()
                    }
                    FloatingActionButton(
                        onClick = {
                            if (!uiState.isLoading) {
                                // The event is logged in a launched coroutine. The chosen image
                                // then flows through the same launcher to processImage.
                                coroutineScope.launch { sharedViewModel.logEvent(firebaseAnalytics) }
                                galleryLauncher.launch("image/*")
                            }
                        },
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .size(56.dp)
                    ) {
                        Icon(Icons.Filled.PhotoLibrary, contentDescription = stringResource(R.string.image_source_gallery))
                    }
                }

            }
        } else if (uiState.showPermissionButton) {
            Button(
                onClick = { coroutineScope.launch { sharedViewModel.enableCamera() } },
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
                Icon(Icons.Filled.CameraAlt, contentDescription = stringResource(R.string.camera_permission_button))
            }
        }

        // The list order must match the order of the enum behind tabSelectedCam, because selection
        // compares ordinals with indices and selectTab receives the index. The titles come from
        // string resources looked up by id.
        val tabs = listOf(
            TabItem(stringResource(2131689516), Icons.Filled.CameraAlt),
            TabItem(stringResource(2131689676), Icons.Filled.PhotoLibrary)
        )
        // The row is aligned bottom-centre with a half-transparent background, so it overlays the
        // preview. Its tabs are disabled while a photo is being processed.
        TabRow(
            selectedTabIndex = selectedTab.ordinal,
            modifier = Modifier.align(Alignment.BottomCenter),
            containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
            contentColor = MaterialTheme.colorScheme.onBackground
        ) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = selectedTab.ordinal == index,
                    onClick = { sharedViewModel.selectTab(index) },
                    enabled = !isProcessing,
                    text = { Text(tab.title) },
                    icon = { Icon(tab.icon, contentDescription = null) }
                )
            }
        }
    }

    // The same isLoading flag that shows this chip also makes the capture and gallery buttons
    // ignore taps.
    if (uiState.isLoading) {
        ActionChip(stringResource(2131689867), 0f, 0f, 0f, 0f, 0f)
    }
}
