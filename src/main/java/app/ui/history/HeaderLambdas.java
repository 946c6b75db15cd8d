/*
 * Holds one static G0.f_2, built at class load, that wraps EmptyStateButtonContent.INSTANCE.
 */
package app.ui.history;

public abstract class HeaderLambdas {
    public static final G0.f_2 TITLE_LAMBDA;

    static {
        EmptyStateButtonContent emptyStateButtonContent = EmptyStateButtonContent.INSTANCE;
        TITLE_LAMBDA = new G0.f_2(832503378, emptyStateButtonContent, false);
    }
}
