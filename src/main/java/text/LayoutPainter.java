/*
 * Paints a multi-paragraph t1.n_2 layout, handing every paragraph the same canvas, brush, alpha,
 * shadow, decoration, style and mode. Between paragraphs it calls canvas.p with each height, and
 * at the end it calls it once more with the negated total.
 */
package text;

import R0.d0_2;
import R0.u_2;
import R0.w_2;

import java.util.ArrayList;

public abstract class LayoutPainter {
    // Paints each paragraph, moving the canvas down by the paragraph's height after each one.
    public static final void paintChildren(t1.n_2 layout, w_2 canvas, u_2 brush, float alpha, d0_2 shadow, E1.i_2 decoration, T0.g_2 style, int mode) {
        ArrayList paragraphs = layout.h;
        int size = paragraphs.size();
        float total = 0.0f;
        for (int index = 0; index < size; index++) {
            t1.u_2 paragraph = (t1.u_2) paragraphs.get(index);
            paragraph.a.g(canvas, brush, alpha, shadow, decoration, style, mode);
            float height = paragraph.a.b();
            canvas.p(0.0f, height);
            total += height;
        }
        // Heights 10 and 20 give p(0,10), p(0,20) and then p(0,-30), so the y arguments sum to
        // zero. With no paragraphs this is p(0,0).
        canvas.p(0.0f, -total);
    }
}
