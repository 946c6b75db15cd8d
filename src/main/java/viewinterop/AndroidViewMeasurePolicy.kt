/*
 * MeasurePolicy that sizes a held Android view. measure() turns Compose constraints into Android
 * measure specs through AndroidViewHolder.k, measures the view and places it with PlaceViewLambda.
 * The four intrinsic methods measure the view with one axis unspecified and report its measured
 * size on the other axis. Every method dereferences view.layoutParams with !!, so those params
 * must be set before the first call. The measurables list is never read, and all sizing comes from
 * the view itself.
 */
package viewinterop

import android.view.View
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidViewHolder

/** Measures the held Android view against the incoming constraints. */
class AndroidViewMeasurePolicy(
    val view: AndroidViewHolder,
    val layoutNode: LayoutNode,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With no child, the policy reports the smallest size the constraints allow and places
        // nothing, so loose constraints give 0 by 0.
        if (view.childCount == 0) {
            return layout(constraints.minWidth, constraints.minHeight, emptyMap()) {}
        }
        // Only pass non-zero minimum constraints on to the child view.
        if (constraints.minWidth != 0) {
            view.getChildAt(0).minimumWidth = constraints.minWidth
        }
        if (constraints.minHeight != 0) {
            view.getChildAt(0).minimumHeight = constraints.minHeight
        }
        // The spec for each axis is built from that axis's min, its max and the matching layout
        // param size, and the width spec is made before the height spec.
        val widthSpec = AndroidViewHolder.k(
            view,
            constraints.minWidth,
            constraints.maxWidth,
            view.layoutParams!!.width
        )
        view.measure(
            widthSpec,
            AndroidViewHolder.k(
                view,
                constraints.minHeight, constraints.maxHeight,
                view.layoutParams!!.height
            )
        )
        // The reported size is the view's own measured size, with no further clamping to the
        // constraints here.
        return layout(
            view.measuredWidth,
            view.measuredHeight,
            emptyMap(),
            PlaceViewLambda(view, layoutNode)
        )
    }

    /**
     * Width is measured with an unspecified width spec, so the view reports its natural width at
     * the given height. The max variant does the same work and returns the same number.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val layoutParams = view.layoutParams!!
        val heightMeasureSpec = AndroidViewHolder.k(
            view,
            0,
            height,
            layoutParams.height
        )
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            heightMeasureSpec
        )
        return view.measuredWidth
    }

    /**
     * Height is measured with an unspecified height spec at the given width. maxIntrinsicHeight
     * repeats this exactly, so both return the same value.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val layoutParams = view.layoutParams!!
        val widthMeasureSpec = AndroidViewHolder.k(
            view,
            0,
            width,
            layoutParams.width
        )
        view.measure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val layoutParams = view.layoutParams!!
        val heightMeasureSpec = AndroidViewHolder.k(
            view,
            0,
            height,
            layoutParams.height
        )
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            heightMeasureSpec
        )
        return view.measuredWidth
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val layoutParams = view.layoutParams!!
        val widthMeasureSpec = AndroidViewHolder.k(
            view,
            0,
            width,
            layoutParams.width
        )
        view.measure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }
}
