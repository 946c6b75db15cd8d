/*
 * Runs a one-shot check against the UI state and, when no photo is loading, turns the view model's
 * filter off and reports an analytics event through the callback. The body never suspends. If the
 * state says a photo is loading, it returns Unit without touching the view model or the callback.
 */
package app.camera;

import viewmodel2.MainViewModel;

import app.main.UiState;

import events.AnalyticsEvent;
import analytics.EventBuilder;

import callback.EventCallback;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ShowEventCoroutine extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;
    public final EventCallback callback;
    /**
     * Expected to hold a UiState; it is read only when the body runs, so the value at launch time
     * decides the outcome.
     */
    public final MutableState state;

    public ShowEventCoroutine(MainViewModel mainViewModel, EventCallback eventCallback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.callback = eventCallback;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance carrying the same view model, callback and state.
        return new ShowEventCoroutine(this.viewModel, this.callback, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on the created copy and returns Unit whatever the body returned.
        ShowEventCoroutine showEventCoroutine = (ShowEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showEventCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I7.b_2.K($result);
        // When showLoadingPhoto is true, the filter and the event are both left alone.
        if (!((UiState) this.state.getValue()).showLoadingPhoto) {
            // The filter is switched off before the event is sent, so a callback that reads the
            // view model already sees it inactive.
            this.viewModel.setFilterActive(false);
            AnalyticsEvent analyticsEvent = AnalyticsEvent.INSTANCE;
            // A new builder is made for each run, and only its event field is set before it is
            // handed to the callback.
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.event = analyticsEvent;
            this.callback.onEvent(eventBuilder);
        }
        return Unit.INSTANCE;
    }
}
