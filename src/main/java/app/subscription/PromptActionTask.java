/*
 * Task whose action code picks one of four effects on the captured scope. Action 0 launches a job
 * that hides the suggestion and logs the dismissal. Actions 1, 2 and any other value first mark an
 * ad as requested on the view model. They then launch a logger for the drawer, the navigation rail
 * or the top bar respectively. The view model flag is set synchronously, before any coroutine
 * runs.
 */
package app.subscription;

import app.ads.NavRailAdLogger;
import app.ads.WatchAdTopBarLogger;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import app.drawer.WatchAdDrawerLogger;
import kotlin.jvm.functions.Function0;
import app.viewmodel2.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class PromptActionTask implements Function0<Unit> {
    public final int action;
    public final FirebaseAnalytics analytics;
    public final CoroutineScope scope;
    public final MainViewModel viewModel;

    /**
     * Constructor that chooses the action explicitly; the three-argument constructor further down
     * always picks action 0.
     */
    public PromptActionTask(MainViewModel mainViewModel, CoroutineScope coroutineScope, FirebaseAnalytics firebaseAnalytics, int i) {
        this.action = i;
        this.viewModel = mainViewModel;
        this.scope = coroutineScope;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                DismissSuggestionJob dismissSuggestionJob = new DismissSuggestionJob(this.viewModel, this.analytics, null);
                // Launches with an empty context and the default start, so the job runs in the
                // scope's own context. The call returns Unit without waiting.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dismissSuggestionJob);
                return Unit.INSTANCE;
            case 1:
                // Set before launching, so the flag is already true even if the logging coroutine
                // never runs.
                this.viewModel.setAdRequested(true);
                WatchAdDrawerLogger watchAdDrawerLogger = new WatchAdDrawerLogger(this.analytics, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, watchAdDrawerLogger);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setAdRequested(true);
                NavRailAdLogger navRailAdLogger = new NavRailAdLogger(this.analytics, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, navRailAdLogger);
                return Unit.INSTANCE;
            // Any action code other than 0, 1 or 2 lands here.
            default:
                this.viewModel.setAdRequested(true);
                WatchAdTopBarLogger watchAdTopBarLogger = new WatchAdTopBarLogger(this.analytics, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, watchAdTopBarLogger);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same as passing action 0 to the first constructor, with the arguments in a different order.
     */
    public PromptActionTask(CoroutineScope coroutineScope, MainViewModel mainViewModel, FirebaseAnalytics firebaseAnalytics) {
        this.action = 0;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.analytics = firebaseAnalytics;
    }
}
