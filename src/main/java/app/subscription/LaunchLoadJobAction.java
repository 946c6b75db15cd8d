/*
 * Turns a UI callback into a fire-and-forget job. invoke starts a ReportSubmitCoroutine in the
 * captured scope with an empty context and default start, then returns Unit without waiting for
 * it. The ten captured values other than the scope are handed to the coroutine in constructor
 * order, so the coroutine decides what happens to the states.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// Action that launches ReportSubmitCoroutine in the captured scope
public final class LaunchLoadJobAction implements Function0<Object> {
    /**
     * The launched job runs as a child of this scope, so cancelling the scope cancels jobs started
     * here.
     */
    public final CoroutineScope scope;
    public final MainViewModel viewModel;
    public final List items;
    public final FirebaseAnalytics analytics;
    public final MutableIntState modeState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;

    /**
     * The state arguments map by position: mutableState through mutableState6 become firstState
     * through sixthState. ReportSubmitCoroutine receives them in the same order, so swapping two
     * arguments swaps their roles.
     */
    public LaunchLoadJobAction(CoroutineScope coroutineScope, MainViewModel mainViewModel, List list, FirebaseAnalytics firebaseAnalytics, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.items = list;
        this.analytics = firebaseAnalytics;
        this.modeState = mutableIntState;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
    }

    @Override
    public final Object invoke() {
        // Every invocation builds a new ReportSubmitCoroutine and passes
        // it, with the scope, to launch. The states are shared, so repeated invocations
        // write to the same ones.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportSubmitCoroutine(this.viewModel, this.items, this.analytics, this.modeState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState));
        // This returns as soon as the job is scheduled; a failure inside the coroutine does not
        // surface to this caller.
        return Unit.INSTANCE;
    }
}
