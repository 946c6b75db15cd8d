/*
 * A callable object that runs a staggered, endlessly repeating pulse on a float Animatable. Each
 * instance waits its own start delay before pulsing.
 */
package app.subscription

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import kotlinx.coroutines.delay

class PulseAnimation(
            private  val delay : Int,
            private val animation : Animatable<Float, AnimationVector1D>
        ) {

        suspend operator fun invoke() {
        // Each unit of delay adds 100 ms; for example, a delay of 3 waits 300 ms. Pulses with
        // different delays therefore run out of phase.
        delay(delay * 100L)
        // With an infiniteRepeatable spec this call never finishes on its own; it suspends until
        // the calling coroutine is cancelled.
        animation.animateTo(
            1f,
            infiniteRepeatable(
                animation = keyframes {
                    // Each 1200 ms cycle rises from 0 to 1 over the first 300 ms and falls back to
                    // 0 by 600 ms. It then holds at 0 for the remaining 600 ms before restarting.
                    durationMillis = 1200
                    0f at 0 using LinearOutSlowInEasing
                    1f at 300 using LinearOutSlowInEasing
                    0f at 600 using LinearOutSlowInEasing
                    0f at 1200 using LinearOutSlowInEasing
                },
                repeatMode = RepeatMode.Restart
            )
        )
    }
}
