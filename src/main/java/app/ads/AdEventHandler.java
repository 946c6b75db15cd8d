/*
 * Collects NavigationEvent values from a flow and routes each one by its runtime type. Seven event
 * types build a coroutine object from the shared fields and pass it, with the scope, to G_2.z.
 * Three others call a ScreenFactories callback directly, passing the event's payload where it has
 * one. An event matching none of the ten types is ignored, and emit returns Unit.INSTANCE without
 * suspending.
 */
package app.ads;

import android.content.Context;

import app.main.AdEventClosed;
import app.main.AdEventDismissed;
import app.main.AdEventFailed;
import app.main.AdEventRefresh;
import app.main.AdEventRewarded;
import app.main.NavigationEvent;
import app.main.ShowAdErrorAction;
import app.main.ShowConsultarView;
import app.main.ShowRecortarView;
import app.main.ShowSnackBarEvent;
import app.main.ShowSnackBarSupport;

import app.tabs.ScreenFactories;
import app.viewmodel2.MainViewModel;

import l7.CoroutineScope;
import l7.G_2;

import o7.FlowCollector;

import R6.Continuation;

import N6.Unit;

import v0.B3_2;

import y0.s0_2;

public final class AdEventHandler implements FlowCollector {
    /**
     * Handed to G_2.z for every launched coroutine; the ShowConsultarView coroutine also receives
     * it as an argument.
     */
    public final CoroutineScope scope;
    /**
     * Supplies onSupport, onAdDismissed and onAdClosed, and is passed into the ShowRecortarView
     * and AdEventRefresh coroutines.
     */
    public final ScreenFactories callbacks;
    public final Context context;
    public final B3_2 adConfig;
    public final MainViewModel adSettings;
    public final s0_2 uiState;

    public AdEventHandler(CoroutineScope scope, ScreenFactories callbacks,
                   Context context, B3_2 adConfig,
                   MainViewModel adSettings, s0_2 uiState) {
        this.scope = scope;
        this.callbacks = callbacks;
        this.context = context;
        this.adConfig = adConfig;
        this.adSettings = adSettings;
        this.uiState = uiState;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        // Cast without a check, so a value that is not a NavigationEvent throws
        // ClassCastException.
        NavigationEvent event = (NavigationEvent) value;
        CoroutineScope scope = this.scope;
        // events that need suspending work are launched in the scope, the rest go straight to the callbacks
        if (event instanceof ShowSnackBarEvent) {
            // Only the first three branches give their coroutine the event itself; the later ones
            // build theirs from fields alone.
            G_2.z(scope, null, null, new InitialSyncCoroutine(event, context, adConfig, adSettings, null), 3);
        } else if (event instanceof ShowAdErrorAction) {
            G_2.z(scope, null, null, new LoadingResultCoroutine(event, context, adConfig, adSettings, null), 3);
        } else if (event instanceof ShowConsultarView) {
            // The only coroutine that also receives the scope and uiState.
            G_2.z(scope, null, null, new ShowConsultarViewCoroutine(event, context, adConfig, scope, adSettings, uiState, null), 3);
        } else if (event instanceof ShowRecortarView) {
            G_2.z(scope, null, null, new ShowRecortarViewCoroutine(context, adConfig, callbacks, adSettings, null), 3);
        } else if (event instanceof AdEventRewarded) {
            G_2.z(scope, null, null, new AdEventRewardedCoroutine(context, adConfig, adSettings, null), 3);
        } else if (event instanceof AdEventFailed) {
            G_2.z(scope, null, null, new AdEventFailedCoroutine(context, adConfig, adSettings, null), 3);
        } else if (event instanceof AdEventRefresh) {
            G_2.z(scope, null, null, new AdEventRefreshCoroutine(context, adConfig, callbacks, adSettings, null), 3);
        } else if (event instanceof ShowSnackBarSupport) {
            callbacks.onSupport.invoke(((ShowSnackBarSupport) event).payload);
        } else if (event instanceof AdEventDismissed) {
            callbacks.onAdDismissed.invoke(((AdEventDismissed) event).payload);
        } else if (event instanceof AdEventClosed) {
            // AdEventClosed has no payload, so onAdClosed is invoked with no argument.
            callbacks.onAdClosed.invoke();
        }

        return Unit.INSTANCE;
    }
}
