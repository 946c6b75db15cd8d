/*
 * Holds three shared ContentSlot constants, each pairing its own fixed integer key with a piece of
 * button content and false, built once at class load.
 */
package app.subscription;

import app.slots.ContentSlot;

public abstract class AuthComposables {
    public static final ContentSlot textSlot = new ContentSlot(-151778045, ButtonTextLambda.textContent, false);
    public static final ContentSlot iconSlot = new ContentSlot(-987588052, ButtonTextLambda.iconContent, false);
    public static final ContentSlot retrySlot = new ContentSlot(1536803201, RetryButtonContentKt.getRetryButtonContent(), false);
}
