/*
 * Holds two static G0.f_2 objects built at class load around AuthLabelLambda.primaryInstance and
 * secondaryInstance, each under its own fixed key.
 */
package app.signin;

public abstract class SignupLambdas {
   public static final G0.f_2 primaryLambda = new G0.f_2(1837504244, AuthLabelLambda.primaryInstance, false);
   public static final G0.f_2 secondaryLambda = new G0.f_2(163068765, AuthLabelLambda.secondaryInstance, false);
}
