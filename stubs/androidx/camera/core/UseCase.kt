// Stand-in for CameraX's UseCase: what a bound use case knows of the camera it is bound to.
package androidx.camera.core

abstract class UseCase {
    internal var boundLensFacing: Int? = null
}
