/*
 * Holds one shared G0.f_2, built once from key 858162070 and ButtonContentKt.getButtonContent().
 */
package app.render;

public abstract class ComposeDefaults {
    public static final G0.f_2 DEFAULT_LAMBDA = new G0.f_2(858162070, ButtonContentKt.getButtonContent(), false);
}
