/*
 * Turns each drag event into moves of four shared float states, then calls
 * ImageCropKt.updateCorners to sync the crop handles with them. The drag amount arrives as a Long
 * that packs two floats. The high half feeds lockedTopLeftState and lockedBottomLeftState, and the
 * low half feeds lockedTopRightState and lockedBottomRightState. Which states move depends on the
 * first of three sources that applies: the dragged corner, then the touched-inside index, then all
 * four edges. Every write goes through a PointerGestureHandler check first.
 */
package app.icons

import Q0.e_2
import d1.A_2
import y0.p0_2
import y0.q0_2
import y0.s0_2

/**
 * Holds no state of its own. All reads and writes go to the state objects passed in, so other code
 * holding the same states sees each change.
 */
class CropGestureHandler(
    private val draggingPointState: s0_2<Circle?>,
    private val lockedTopLeftState: p0_2,
    private val lockedBottomLeftState: p0_2,
    private val lockedTopRightState: p0_2,
    private val imageBoundsState: s0_2<e_2?>,
    private val lockedBottomRightState: p0_2,
    private val handleTouchInsideIdxState: q0_2,
    private val cropHandles: List<Any?>
) : (A_2, e_2) -> Unit {

    /**
     * Writes happen only through the ImageCropKt setters, each gated by its own check. One axis
     * can therefore move while the other is held back in the same event.
     */
    override fun invoke(change: A_2, dragAmount: e_2) {
        // Runs before any state is read or written, on every event.
        change.a()

        // A non-null dragging point takes priority over the touched-inside index. In that case
        // handleTouchInsideIdxState is never read for this event.
        val draggingPoint = draggingPointState.getValue()
        if (draggingPoint != null) {
            // Each corner moves exactly two states, one from each half of the packed delta. Corner
            // 0 moves TopLeft and TopRight, 1 moves TopLeft and BottomRight, 2 moves BottomLeft
            // and BottomRight, and 3 moves BottomLeft and TopRight. A value outside 0 to 3 changes
            // nothing.
            when (draggingPoint.a) {
                0 -> { // Top-left
                    // The new value is the decoded offset added to the result of i() on the same
                    // state.
                    if (PointerGestureHandler.isAboveBounds(
                            dragAmount,
                            lockedTopLeftState,
                            lockedBottomLeftState
                        )
                    ) {
                        ImageCropKt.setCropTop(
                            lockedTopLeftState,
                            lockedTopLeftState.i() + dx(dragAmount.a)
                        )
                    }
                    // The low half goes to lockedTopRightState, even though dragAmount is the same
                    // one used in the check above.
                    if (PointerGestureHandler.isNearLeftEdge(
                            dragAmount,
                            lockedTopRightState,
                            imageBoundsState,
                            lockedBottomRightState
                        )
                    ) {
                        ImageCropKt.setCropLeft(
                            lockedTopRightState,
                            lockedTopRightState.i() + dy(dragAmount.a)
                        )
                    }
                }

                // Shares the lockedTopLeftState update with corner 0 but moves
                // lockedBottomRightState instead of lockedTopRightState.
                1 -> { // Top-right
                    if (PointerGestureHandler.isAboveBounds(
                            dragAmount,
                            lockedTopLeftState,
                            lockedBottomLeftState
                        )
                    ) {
                        ImageCropKt.setCropTop(
                            lockedTopLeftState,
                            lockedTopLeftState.i() + dx(dragAmount.a)
                        )
                    }
                    if (PointerGestureHandler.isBelowBounds(
                            dragAmount,
                            lockedBottomRightState,
                            lockedTopRightState
                        )
                    ) {
                        ImageCropKt.setCropRight(
                            lockedBottomRightState,
                            lockedBottomRightState.i() + dy(dragAmount.a)
                        )
                    }
                }

                // Both updates here use different states from corner 0, so corners 0 and 2 never
                // move the same state.
                2 -> { // Bottom-left
                    if (PointerGestureHandler.isNearRightEdge(
                            dragAmount,
                            lockedBottomLeftState,
                            imageBoundsState,
                            lockedTopLeftState
                        )
                    ) {
                        ImageCropKt.setCropBottom(
                            lockedBottomLeftState,
                            lockedBottomLeftState.i() + dx(dragAmount.a)
                        )
                    }
                    if (PointerGestureHandler.isBelowBounds(
                            dragAmount,
                            lockedBottomRightState,
                            lockedTopRightState
                        )
                    ) {
                        ImageCropKt.setCropRight(
                            lockedBottomRightState,
                            lockedBottomRightState.i() + dy(dragAmount.a)
                        )
                    }
                }

                // Same lockedBottomLeftState update as corner 2, paired with the
                // lockedTopRightState update from corner 0.
                3 -> { // Bottom-right
                    if (PointerGestureHandler.isNearRightEdge(
                            dragAmount,
                            lockedBottomLeftState,
                            imageBoundsState,
                            lockedTopLeftState
                        )
                    ) {
                        ImageCropKt.setCropBottom(
                            lockedBottomLeftState,
                            lockedBottomLeftState.i() + dx(dragAmount.a)
                        )
                    }
                    if (PointerGestureHandler.isNearLeftEdge(
                            dragAmount,
                            lockedTopRightState,
                            imageBoundsState,
                            lockedBottomRightState
                        )
                    ) {
                        ImageCropKt.setCropLeft(
                            lockedTopRightState,
                            lockedTopRightState.i() + dy(dragAmount.a)
                        )
                    }
                }
            }
        } else {
            // -1 means no index is set. Any other value outside 0 to 3 matches no branch, so
            // nothing moves.
            val handleTouchInsideIdx = handleTouchInsideIdxState.i()
            if (handleTouchInsideIdx != -1) {
                // Unlike the corner branch, each index moves a single state, using the same check
                // and setter as the matching part of the corner branches.
                when (handleTouchInsideIdx) {
                    0 -> if (PointerGestureHandler.isAboveBounds(
                            dragAmount,
                            lockedTopLeftState,
                            lockedBottomLeftState
                        )
                    ) ImageCropKt.setCropTop(
                        lockedTopLeftState,
                        lockedTopLeftState.i() + dx(dragAmount.a)
                    )

                    1 -> if (PointerGestureHandler.isBelowBounds(
                            dragAmount,
                            lockedBottomRightState,
                            lockedTopRightState
                        )
                    ) ImageCropKt.setCropRight(
                        lockedBottomRightState,
                        lockedBottomRightState.i() + dy(dragAmount.a)
                    )

                    2 -> if (PointerGestureHandler.isNearRightEdge(
                            dragAmount,
                            lockedBottomLeftState,
                            imageBoundsState,
                            lockedTopLeftState
                        )
                    ) ImageCropKt.setCropBottom(
                        lockedBottomLeftState,
                        lockedBottomLeftState.i() + dx(dragAmount.a)
                    )

                    3 -> if (PointerGestureHandler.isNearLeftEdge(
                            dragAmount,
                            lockedTopRightState,
                            imageBoundsState,
                            lockedBottomRightState
                        )
                    ) ImageCropKt.setCropLeft(
                        lockedTopRightState,
                        lockedTopRightState.i() + dy(dragAmount.a)
                    )
                }
            } else {
                // With neither source set, all four checks run against the same packed delta, so
                // up to four states can change in one event.
                val delta = dragAmount.a
                if (PointerGestureHandler.isAboveBounds(
                        dragAmount,
                        lockedTopLeftState,
                        lockedBottomLeftState
                    )
                ) {
                    ImageCropKt.setCropTop(
                        lockedTopLeftState,
                        lockedTopLeftState.i() + dx(delta)
                    )
                }
                if (PointerGestureHandler.isBelowBounds(
                        dragAmount,
                        lockedBottomRightState,
                        lockedTopRightState
                    )
                ) {
                    ImageCropKt.setCropRight(
                        lockedBottomRightState,
                        lockedBottomRightState.i() + dy(delta)
                    )
                }
                if (PointerGestureHandler.isNearRightEdge(
                        dragAmount,
                        lockedBottomLeftState,
                        imageBoundsState,
                        lockedTopLeftState
                    )
                ) {
                    ImageCropKt.setCropBottom(
                        lockedBottomLeftState,
                        lockedBottomLeftState.i() + dx(delta)
                    )
                }
                if (PointerGestureHandler.isNearLeftEdge(
                        dragAmount,
                        lockedTopRightState,
                        imageBoundsState,
                        lockedBottomRightState
                    )
                ) {
                    ImageCropKt.setCropLeft(
                        lockedTopRightState,
                        lockedTopRightState.i() + dy(delta)
                    )
                }
            }
        }

        // Runs after every branch, including those that changed nothing, so the handles always
        // reflect the states as they stand after this event.
        ImageCropKt.updateCorners(
            cropHandles,
            lockedTopLeftState,
            lockedTopRightState,
            lockedBottomRightState,
            lockedBottomLeftState
        )
    }

    /**
     * Takes the high 32 bits as float bits. For example, 0x3F800000_40000000 gives 1.0 here and
     * 2.0 from dy.
     */
    private fun dx(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    /**
     * toInt keeps only the low 32 bits, which are read as the second float.
     */
    private fun dy(packed: Long): Float = Float.fromBits(packed.toInt())
}
