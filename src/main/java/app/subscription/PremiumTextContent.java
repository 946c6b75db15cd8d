/*
 * Stores the callback, size, color, spacing and height of one AnswerScreens.LoadingDotsIndicator
 * call and repeats that call when invoked with a composer. Bit 0 of changed is forced on through
 * y0.R0_2.a, and the second invoke argument is only cast to Integer.
 */
package app.subscription;

public final class PremiumTextContent implements a7.e_2 {
    public final a7.a_2 callback;
    public final float size;
    public final long color;
    public final float spacing;
    public final float height;
    public final int changed;

    public PremiumTextContent(a7.a_2 callback, float size, long color, float spacing, float height, int changed) {
        this.callback = callback;
        this.size = size;
        this.color = color;
        this.spacing = spacing;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        AnswerScreens.LoadingDotsIndicator(this.callback, this.size, this.color, this.spacing, this.height, (y0.l_2) composer, y0.R0_2.a(this.changed | 1));
        return N6.A_2.a;
    }
}
