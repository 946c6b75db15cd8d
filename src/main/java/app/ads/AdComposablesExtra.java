/*
 * Holds the button instance of AdComposableLambda in one f_2 with a fixed key.
 */
package app.ads;

import G0.f_2;

public abstract class AdComposablesExtra {
    public static final f_2 quaternaryComposable = new f_2(1059153298,
            AdComposableLambda.buttonLambda, false);
}
