/*
 * Builds two static G0.f_2 wrappers once, at class load: ACTION_LAMBDA around
 * HomeButtonContent.INSTANCE and ICON_LAMBDA around CardContentLambda2.INSTANCE, each with its own
 * fixed integer.
 */
package app.ui.history;

public abstract class ButtonLambdas {
    public static final G0.f_2 ACTION_LAMBDA;
    public static final G0.f_2 ICON_LAMBDA;

    static {
        HomeButtonContent homeButtonContent = HomeButtonContent.INSTANCE;
        ACTION_LAMBDA = new G0.f_2(1656196085, homeButtonContent, false);
        CardContentLambda2 cardContentLambda2 = CardContentLambda2.INSTANCE;
        ICON_LAMBDA = new G0.f_2(1510850206, cardContentLambda2, false);
    }
}
