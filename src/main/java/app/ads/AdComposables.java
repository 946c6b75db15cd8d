/*
 * Wraps the title, icon and message instances of AdComposableLambda in f_2 holders, each built
 * once at class initialization with a fixed int key and false.
 */
package app.ads;

import G0.f_2;

public abstract class AdComposables {
    public static final f_2 primaryComposable;
    public static final f_2 secondaryComposable;
    public static final f_2 tertiaryComposable;

    static {
        AdComposableLambda lambda = AdComposableLambda.titleLambda;
        primaryComposable = new f_2(-729727815, lambda, false);
        lambda = AdComposableLambda.iconLambda;
        secondaryComposable = new f_2(591651320, lambda, false);
        lambda = AdComposableLambda.messageLambda;
        tertiaryComposable = new f_2(1738502613, lambda, false);
    }
}
