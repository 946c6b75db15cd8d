/*
 * Runs a one-shot coroutine body for a photo upload request. It reads the current UiState and,
 * only when no photo is loading, turns the view model's filter off, sends a freshly built event
 * through the event sink, and logs "upload_photo" to Firebase Analytics. create copies the four
 * captured references into a new instance for each run.
 */
package app.camera;

import app.main.UiState;

import app.viewmodel2.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import y0.s0_2;

public final class PhotoUploadCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final e.j_2 eventSink;
    public final FirebaseAnalytics analytics;
    public final s0_2 uiState;

    public PhotoUploadCoroutine(MainViewModel mainViewModel, e.j_2 eventSink, FirebaseAnalytics firebaseAnalytics, s0_2 uiState, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.eventSink = eventSink;
        this.analytics = firebaseAnalytics;
        this.uiState = uiState;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new PhotoUploadCoroutine(this.viewModel, this.eventSink, this.analytics, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is built for every call, and invokeSuspend runs on it directly. Its
        // return value is not checked, because the body never returns the suspend marker.
        PhotoUploadCoroutine coroutine = (PhotoUploadCoroutine) create((l7.E_2) scope, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        // When showLoadingPhoto is true the whole block is skipped, and no event or analytics log
        // is produced for that call.
        if (!((UiState) this.uiState.getValue()).showLoadingPhoto) {
            this.viewModel.setFilterActive(false);
            h.c_2 analyticsEvent = h.c_2.a;
            // The event object is built anew on each pass, with its field a set to the h.c_2.a
            // singleton before it is handed to eventSink.a.
            g.l_2 eventBuilder = new g.l_2();
            eventBuilder.a = analyticsEvent;
            this.eventSink.a(eventBuilder);
            // Passing null as the bundle logs the event without parameters.
            this.analytics.logEvent("upload_photo", null);
        }
        return N6.A_2.a;
    }
}
