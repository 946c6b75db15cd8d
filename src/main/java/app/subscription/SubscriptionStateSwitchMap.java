/*
 * Maps each SubscriptionState ordinal to a small case number: ON_HOLD to 1, PAUSED to 2, and every
 * other state to 0.
 */
package app.subscription;

import br.com.velnodor.ajudaai.data.SubscriptionState;

public abstract class SubscriptionStateSwitchMap {
    public static final int[] $SwitchMap$br$com$velnodor$ajudaai$data$SubscriptionState;

    static {
        int[] switchMap = new int[SubscriptionState.values().length];
        // If a constant is missing, the NoSuchFieldError is swallowed and that entry stays 0
        // instead of breaking class loading.
        try {
            switchMap[SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[SubscriptionState.SUBSCRIPTION_STATE_PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$velnodor$ajudaai$data$SubscriptionState = switchMap;
    }
}
