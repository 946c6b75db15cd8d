/*
 * Holds two G0.f_2 instances, built once when the class loads and wrapping the animated-visibility
 * content and the button content, so every reader gets the same instance.
 */
package app.main;

public abstract class ComposableSingletons {
    public static final G0.f_2 lambda_1;
    public static final G0.f_2 lambda_2;

    static {
        lambda_1 = new G0.f_2(801828528, AnimatedVisibilityContentKt.getAnimatedVisibilityContent(), false);
        lambda_2 = new G0.f_2(1164831461, ButtonContentKt.getButtonContent(), false);
    }
}
