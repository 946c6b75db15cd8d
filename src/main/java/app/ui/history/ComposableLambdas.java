/*
 * Builds three static G0.f_2 wrappers at class load: HEADER_LAMBDA around CardContentLambda,
 * BODY_LAMBDA around ComposableSlot.HEADER, and FOOTER_LAMBDA around ComposableSlot.BODY.
 */
package app.ui.history;

public abstract class ComposableLambdas {
    public static final G0.f_2 BODY_LAMBDA;
    public static final G0.f_2 FOOTER_LAMBDA;
    public static final G0.f_2 HEADER_LAMBDA;

    static {
        CardContentLambda cardContentLambda = CardContentLambda.INSTANCE;
        HEADER_LAMBDA = new G0.f_2(-103689267, cardContentLambda, false);
        ComposableSlot composableSlot = ComposableSlot.HEADER;
        BODY_LAMBDA = new G0.f_2(157621071, composableSlot, false);
        ComposableSlot composableSlot2 = ComposableSlot.BODY;
        FOOTER_LAMBDA = new G0.f_2(591452230, composableSlot2, false);
    }
}
