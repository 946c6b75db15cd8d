/*
 * Calls N3_2.a with the alpha converted through k0.i_2.d and the n value of i1_2.a(composer). It
 * nests a ProgressContent, which receives the other four floats and the label, under group key
 * -482977611.
 */
package app.render;

import v0.N3_2;
import v0.i1_2;

import y0.l_2;
import y0.m_2;

public final class ColorLambda implements a7.e_2 {
    public final float alpha;
    public final float red;
    public final float green;
    public final float blue;
    public final float lightness;
    public final String label;

    public ColorLambda(float alpha, float red, float green, float blue, float lightness, String label) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.lightness = lightness;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        // T() replaces the call only when changedArg & 3 equals 2 and D() is true. changedArg 2 or
        // 6 consults D(); 0, 1 or 3 never does.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((m_2) composer).D()) {
            N3_2.a(null, k0.i_2.d(this.alpha), i1_2.a(composer).n, 0L, 0.0f, 8, null, G0.g_2.b(-482977611, new ProgressContent(this.red, this.green, this.blue, this.lightness, this.label), composer), composer, 12779520, 89);
        } else {
            ((m_2) composer).T();
        }
        return N6.A_2.a;
    }
}
