/*
 * Names three tabs, text, image and math; their ordinals follow this order.
 */
package app.camera

enum class CameraTab {
    TEXT,
    IMAGE,
    MATH
}
