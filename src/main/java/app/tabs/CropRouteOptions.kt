package app.tabs

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.camera.ScreenLambda
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Kind 0: the navigation options of the crop route, those of ScreenLambda kind 3 (back to the
 * start destination first when enabled, one copy of the route). The coroutine class of this name
 * is what CropNavigateTask runs.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DisableAnimationState(kind: Int, navController: NavController, enabled: Boolean): NavOptionsBuilder.() -> Unit = {
    ScreenLambda(3, navController, BooleanRef().apply { element = enabled }, false).invoke(this)
}
