/*
 * Draws the crop overlay by shading the area around the rectangle set by four edge states. It then
 * draws one circle per handle at the corner its index selects.
 */
package app.icons

import R0.A_2
import T0.f_2
import y0.p0_2

class CropGridPainter(
    private val points: List<Circle>,
    private val leftEdge: p0_2,
    private val topEdge: p0_2,
    private val rightEdge: p0_2,
    private val bottomEdge: p0_2,
    private val gridColor: Long,
    private val strokeWidth: Float
) : (f_2) -> Unit {

    /**
     * The whole draw sits in a try that swallows any Exception, so one failure skips the rest of
     * this frame's overlay without reporting it.
     */
    override fun invoke(drawScope: f_2) {
        try {
            val left = leftEdge.i()
            val top = topEdge.i()
            val right = rightEdge.i()
            val bottom = bottomEdge.i()

            val canvas = drawScope.i0()
            val bounds = canvas.e()
            // The finally block pairs r() and j(bounds) with this call, so they run even when the
            // shading throws.
            canvas.a().f()

            try {
                // Shade the area around the crop rectangle
                canvas.a.a(left, top, right, bottom, 0)
                val backgroundColor = A_2.b(A_2.b, 0.5f)
                f_2.C(
                    drawScope,
                    backgroundColor,
                    0L,
                    0f,
                    126
                )
            } finally {
                canvas.a().r()
                canvas.j(bounds)
            }

            // The edges are re-read for each point instead of reusing left, top, right and bottom
            // from the top of the method.
            for (point in points) {
                val x: Float
                val y: Float
                // Any index other than 0, 1 or 2 is drawn at the bottom-right corner.
                when (point.a) {
                    0 -> { // Top-left
                        x = leftEdge.i()
                        y = topEdge.i()
                    }

                    1 -> { // Top-right
                        x = rightEdge.i()
                        y = topEdge.i()
                    }

                    2 -> { // Bottom-left
                        x = leftEdge.i()
                        y = bottomEdge.i()
                    }

                    else -> { // Bottom-right
                        x = rightEdge.i()
                        y = bottomEdge.i()
                    }
                }

                val centerX = x
                val centerY = y

                // The mask is needed because toLong sign-extends. A negative y such as -1f has its
                // sign bit set and would otherwise fill the high 32 bits and wipe out x.
                f_2.D(
                    drawScope,
                    gridColor,
                    strokeWidth,
                    // Pack x into the high and y into the low 32 bits
                    (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
                    1f,
                    null,
                    112
                )
            }
        } catch (e: Exception) {
        }
    }
}
