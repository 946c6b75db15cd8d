/*
 * Tilts a graphics layer against the amplitude as progress grows; for example, amplitude 10 and
 * progress 0.5 give a rotationZ of -5.
 */
package app.subscription

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(
    private val amplitude: Float,
    private val progress: Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.rotationZ = -amplitude * progress
    }
}
