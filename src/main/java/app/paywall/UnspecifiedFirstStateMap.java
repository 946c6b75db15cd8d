/*
 * Builds, once when the class loads, an array indexed by SubscriptionState ordinal that gives each
 * listed constant a case number. UNSPECIFIED is 1, PENDING 2, ACTIVE 3, PAUSED 4, IN_GRACE_PERIOD
 * 5, ON_HOLD 6, CANCELED 7 and EXPIRED 8. These numbers differ from ActiveFirstStateMap's for the
 * same constants (ACTIVE is 3 here and 1 there), so each table only fits switches written against
 * it.
 */
package app.paywall;

import br.com.velnodor.ajudaai.data.SubscriptionState;

// Switch table for SubscriptionState that lists UNSPECIFIED first
public abstract class UnspecifiedFirstStateMap {
    public static final int[] $SwitchMap$br$com$velnodor$ajudaai$data$SubscriptionState;

    static {
        // Sized from values(), so every ordinal is a valid index; constants not assigned below
        // stay 0.
        int[] mapping = new int[SubscriptionState.values().length];
        try {
            // NoSuchFieldError is caught per entry, so a constant missing at run time only leaves
            // its own slot 0.
            mapping[SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SubscriptionState.SUBSCRIPTION_STATE_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SubscriptionState.SUBSCRIPTION_STATE_ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SubscriptionState.SUBSCRIPTION_STATE_PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SubscriptionState.SUBSCRIPTION_STATE_IN_GRACE_PERIOD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            // CANCELED takes 7 and EXPIRED 8 here, the reverse of ActiveFirstStateMap.
            mapping[SubscriptionState.SUBSCRIPTION_STATE_CANCELED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SubscriptionState.SUBSCRIPTION_STATE_EXPIRED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$br$com$velnodor$ajudaai$data$SubscriptionState = mapping;
    }
}
