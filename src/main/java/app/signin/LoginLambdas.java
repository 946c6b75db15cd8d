/*
 * Holds two static G0.f_2 objects, built once at class load around AuthLabelLambda.INSTANCE and
 * AuthButtonLambda.INSTANCE, each with a fixed key.
 */
package app.signin;

public abstract class LoginLambdas {
   public static final G0.f_2 primaryLambda = new G0.f_2(-807946173, AuthLabelLambda.INSTANCE, false);
   public static final G0.f_2 secondaryLambda = new G0.f_2(1547025509, AuthButtonLambda.INSTANCE, false);
}
