/*
 * A single Function1 whose work is fixed by index: 0 edits navigation options, 1 wraps the
 * captured callback in a DisposeCallbackResult, and any other index builds a vertical IntOffset.
 * Both captured and flag mean something different in each branch, and the casts throw
 * ClassCastException on the wrong type.
 */
package app.tabs

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.actions.PopUpToLambda
import app.effects.DisposeCallbackResult
import kotlin.math.roundToInt

class MultiActionLambda(
  val index: Int,
  val captured: Any,
  val flag: Boolean,
) : Function1<Any, Any> {

  override fun invoke(params: Any): Any {
    when (index) {
      0 -> {
        val builder = params as NavOptionsBuilder
        if (flag) {
          // With flag set, pops up to the value read as g().Z from the captured controller;
          // otherwise pops up to the "recortar" route.
          builder.popUpTo((captured as NavHostController).g().Z, PopUpToLambda(27))
        } else {
          builder.popUpTo("recortar", PopUpToLambda(28))
        }
        // Both branches keep a single top entry rather than stacking a duplicate.
        builder.launchSingleTop = true
        return Unit
      }

      1 -> {
        @Suppress("UNCHECKED_CAST")
        return DisposeCallbackResult(captured as Function1<Any?, Any?>, flag)
      }

      else -> {
        // Vertical offset taken from the float state unless the flag is set.
        return if (!flag) {
          // roundToInt rounds half up, so a float of 12.5 gives a y of 13, and NaN throws.
          IntOffset(0, (captured as MutableFloatState).floatValue.roundToInt())
        } else {
          IntOffset(0, 0)
        }
      }
    }
  }
}
