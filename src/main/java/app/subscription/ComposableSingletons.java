/*
 * Holds two static G0.f_2 values, built once at class load around the ButtonLabelContent and
 * PaddedIconLambda singletons.
 */
package app.subscription;

public abstract class ComposableSingletons {
    public static final G0.f_2 HeaderLambda = new G0.f_2(1253129903, ButtonLabelContent.INSTANCE, false);
    public static final G0.f_2 FooterLambda = new G0.f_2(460550706, PaddedIconLambda.INSTANCE, false);
}
