/*
 * Builds two static G0.f_2 wrappers at class load: CARD_LAMBDA around IconContent.INSTANCE and
 * EMPTY_LAMBDA around EmptyStateLambda.INSTANCE.
 */
package app.ui.history;

public abstract class FooterLambdas {
    public static final G0.f_2 CARD_LAMBDA;
    public static final G0.f_2 EMPTY_LAMBDA;

    static {
        IconContent iconContent = IconContent.INSTANCE;
        CARD_LAMBDA = new G0.f_2(-632742735, iconContent, false);
        EmptyStateLambda emptyStateLambda = EmptyStateLambda.INSTANCE;
        EMPTY_LAMBDA = new G0.f_2(408191668, emptyStateLambda, false);
    }
}
