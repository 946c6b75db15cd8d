/*
 * Holds two static slots built once when the class loads, wrapping the shared titleLambda and
 * bodyLambda instances under fixed keys.
 */
package app.paywall;

public abstract class PaywallLambdas {
    public static final G0.f_2 titleSlot;
    public static final G0.f_2 bodySlot;

    static {
        SupportLambda titleLambda = SupportLambda.titleLambda;
        titleSlot = new G0.f_2(-1723260591, titleLambda, false);
        SupportLambda bodyLambda = SupportLambda.bodyLambda;
        bodySlot = new G0.f_2(-553484638, bodyLambda, false);
    }
}
