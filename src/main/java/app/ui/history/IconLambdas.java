package app.ui.history;

/**
 * FIRST, SECOND and THIRD wrap ComposableSlot FOOTER, ICON and ACTION, so SECOND draws like
 * HEADER.
 */
public abstract class IconLambdas {
    public static final G0.f_2 FIRST_LAMBDA;
    public static final G0.f_2 SECOND_LAMBDA;
    public static final G0.f_2 THIRD_LAMBDA;

    static {
        ComposableSlot composableSlot = ComposableSlot.FOOTER;
        FIRST_LAMBDA = new G0.f_2(-947798186, composableSlot, false);
        ComposableSlot composableSlot2 = ComposableSlot.ICON;
        SECOND_LAMBDA = new G0.f_2(-912134990, composableSlot2, false);
        ComposableSlot composableSlot3 = ComposableSlot.ACTION;
        THIRD_LAMBDA = new G0.f_2(1837315817, composableSlot3, false);
    }
}
