/*
 * Builds, once when the class loads, a table indexed by SubscriptionState ordinal: PENDING maps to
 * 1, ACTIVE to 2, and every other state to 0.
 */
package app.main;

import br.com.velnodor.ajudaai.data.SubscriptionState;

// Maps SubscriptionState ordinals to the case indices used by switch statements
public abstract class SubscriptionStateMap {
    public static final int[] $SwitchMap$br$com$velnodor$ajudaai$data$SubscriptionState;

    static {
        int[] ordinals = new int[SubscriptionState.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[SubscriptionState.SUBSCRIPTION_STATE_PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SubscriptionState.SUBSCRIPTION_STATE_ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$br$com$velnodor$ajudaai$data$SubscriptionState = ordinals;
    }
}
