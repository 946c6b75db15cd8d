/*
 * Android drag shadow that draws through a caller-given block and takes its size from a packed
 * width and height. onProvideShadowMetrics passes each half of packedSize through density.U and
 * then density.t0 to get widthPx and heightPx, and places the touch point at the centre.
 * onDrawShadow wraps the framework canvas and points the draw scope at this builder's density, a
 * left-to-right direction, that canvas and packedSize. It then runs drawBlock and restores the
 * scope's earlier values.
 */
package drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import F1.t_2;

import R0.w_2;

public final class DragShadowBuilder extends View.DragShadowBuilder {
    public final F1.d_2 density;
    /**
     * Holds the width float bits in the high 32 bits and the height float bits in the low 32 bits.
     */
    public final long packedSize;
    public final a7.c_2 drawBlock;

    public DragShadowBuilder(F1.d_2 density, long packedSize, a7.c_2 drawBlock) {
        this.density = density;
        this.packedSize = packedSize;
        this.drawBlock = drawBlock;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        T0.a_2 drawScope = new T0.a_2();
        // The shadow is always drawn left-to-right, whatever the direction elsewhere.
        t_2 layoutDirection = t_2.Ltr;
        Canvas emptyCanvas = R0.d_2.a;
        R0.c_2 canvasWrapper = new R0.c_2();
        canvasWrapper.a = canvas;

        // Draw with this builder's density and size, then put the scope's previous state back.
        T0.a_2.a_3 scope = drawScope.a;
        F1.d_2 oldDensity = scope.a;
        t_2 oldLayoutDirection = scope.b;
        w_2 oldCanvas = scope.c;
        long oldSize = scope.d;

        scope.a = density;
        scope.b = layoutDirection;
        scope.c = canvasWrapper;
        scope.d = packedSize;

        // f runs before drawBlock and r runs after it. Keep this pair around the block when
        // changing the drawing.
        canvasWrapper.f();

        drawBlock.invoke(drawScope);

        canvasWrapper.r();

        // Putting the saved values back leaves the scope exactly as it was before this draw.
        scope.a = oldDensity;
        scope.b = oldLayoutDirection;
        scope.c = oldCanvas;
        scope.d = oldSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long packed = packedSize;
        int widthPx = density.t0(density.U(Float.intBitsToFloat((int) (packed >> 32))));
        int heightPx = density.t0(density.U(Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL))));
        outShadowSize.set(widthPx, heightPx);
        // Example: a 100 by 60 shadow gets its touch point at 50, 30. Integer division rounds
        // down, so a width of 101 also gives 50.
        outShadowTouchPoint.set(widthPx / 2, heightPx / 2);
    }
}
