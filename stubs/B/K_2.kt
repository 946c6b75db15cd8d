// CameraX's ImageProxy (stand-in in androidx/camera/core) under the obfuscated name that
// app/media/ProxyBitmapDecoder.kt uses.
package B

typealias K_2 = androidx.camera.core.ImageProxy
