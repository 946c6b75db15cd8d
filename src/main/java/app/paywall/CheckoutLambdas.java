/*
 * Holds two static slot objects built once when the class loads, each wrapping a shared instance
 * with a fixed int key and false.
 */
package app.paywall;

public abstract class CheckoutLambdas {
    public static final G0.f_2 iconTwoSlot;
    public static final G0.f_2 supportButtonSlot;

    static {
        ComposableLambdas iconTwo = ComposableLambdas.IconTwo;
        iconTwoSlot = new G0.f_2(-1626373106, iconTwo, false);
        SupportButtonContent instance = SupportButtonContent.INSTANCE;
        supportButtonSlot = new G0.f_2(-1300434842, instance, false);
    }
}
