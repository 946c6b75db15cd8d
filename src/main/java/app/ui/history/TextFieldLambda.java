/*
 * Two-argument callback that calls SearchBarKt.SearchBar with the captured text field value,
 * change callback, label, padding, offsetY and the composer. The flags stored at construction go
 * through R0_2.a with bit 0 forced on, so flags 6 are sent as R0_2.a(7).
 */
package app.ui.history;

import y0.R0_2;

public final class TextFieldLambda implements a7.e_2 {
    public final y1.K_2 field;
    public final float offsetY;
    public final String label;
    public final a7.c_2 onValueChange;
    public final float padding;
    public final int flags;

    public TextFieldLambda(y1.K_2 textFieldValue, a7.c_2 unaryFunction, String str, float f, float f2, int i) {
        this.field = textFieldValue;
        this.onValueChange = unaryFunction;
        this.label = str;
        this.padding = f;
        this.offsetY = f2;
        this.flags = i;
    }

    private final Object invoke(y0.l_2 composer, int i) {
        int updateChangedFlags = R0_2.a(this.flags | 1);
        SearchBarKt.SearchBar(this.field, this.onValueChange, this.label, this.padding, this.offsetY, composer, updateChangedFlags);
        return N6.A_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((y0.l_2) obj, ((Number) obj2).intValue());
    }
}
