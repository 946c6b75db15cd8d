/*
 * Holds the footer instance of AdComposableLambda, which renders as index 0 does, in one f_2.
 */
package app.ads;

import G0.f_2;

public abstract class AdComposablesFinal {
    public static final f_2 quinaryComposable =
            new f_2(-1773133808, AdComposableLambda.footerLambda, false);
}
