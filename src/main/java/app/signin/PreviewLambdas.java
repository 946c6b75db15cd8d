/*
 * Wraps the shared PreviewContent instance in one static G0.f_2 with a fixed key.
 */
package app.signin;

public abstract class PreviewLambdas {
   public static final G0.f_2 contentLambda = new G0.f_2(-1552414135, PreviewContent.instance, false);
}
