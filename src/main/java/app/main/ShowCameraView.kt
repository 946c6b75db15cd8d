package app.main

/** Navigation event that opens the camera route, as ShowRecortarView opens the crop route. */
object ShowCameraView : NavigationEvent()
