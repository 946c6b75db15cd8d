package text;

import l7.A0_2;
import l7.O_2;

public abstract class ComposeConstants {
    /**
     * Assigned once in the static block below and never reassigned.
     */
    public static final A0_2 DEFAULT_LOCALES;

    static {
        // Reading this field initialises l7.O_2 first.
        s7.e_2 dispatcher = O_2.a;
        DEFAULT_LOCALES = q7.o_2.a;
    }
}
