/*
 * Each call reads zoom and pan from the gesture and folds them into the held states, so the
 * effects build up across calls.
 */
package app.main;

import y0.p0_2;
import y0.v1_2;

/**
 * Updates the scale and offset states from transform gesture input.
 */
public final class ValueAnimationAction implements a7.g_2 {
    public final p0_2 scaleValue;
    public final p0_2 xValue;
    public final p0_2 yValue;

    public ValueAnimationAction(p0_2 scaleValue, p0_2 xValue, p0_2 yValue) {
        this.scaleValue = scaleValue;
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final Object a(Object centroidValue, Object panValue, Object zoomValue, Object rotationValue) {
        Q0.e_2 centroid = (Q0.e_2) centroidValue;
        Q0.e_2 pan = (Q0.e_2) panValue;
        float zoom = ((Float) zoomValue).floatValue();
        ((Float) rotationValue).floatValue();

        v1_2 scale = (v1_2) this.scaleValue;
        // j receives i() times zoom: i() of 1.5 and zoom 2 give j(3.0), and zoom 1 leaves the
        // value as it was.
        scale.j(scale.i() * zoom);

        v1_2 offsetX = (v1_2) this.xValue;
        // pan.a holds two floats as raw bits, the high 32 bits for x and the low 32 for y. Each
        // half is turned back into a float and added to its state.
        offsetX.j(offsetX.i() + Float.intBitsToFloat((int) (pan.a >> 32)));

        v1_2 offsetY = (v1_2) this.yValue;
        offsetY.j(offsetY.i() + Float.intBitsToFloat((int) (pan.a & 4294967295L)));

        return N6.A_2.a;
    }
}
