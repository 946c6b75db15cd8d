/*
 * Coroutine body that hides the suggestion through MainViewModel and then logs the
 * dismiss_sugestao analytics event. It follows the same create, invoke, invokeSuspend path as the
 * other jobs here. create clones the captured view model and analytics into a new instance tied to
 * a continuation, and invoke runs that clone's body directly.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.viewmodel2.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DismissSuggestionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final FirebaseAnalytics analytics;

    public DismissSuggestionJob(MainViewModel mainViewModel, FirebaseAnalytics firebaseAnalytics, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = mainViewModel;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DismissSuggestionJob(this.viewModel, this.analytics, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissSuggestionJob job = (DismissSuggestionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        // The body's own return value is dropped, so the caller always gets Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model is updated before logging, so the suggestion is already hidden if
        // logEvent throws.
        this.viewModel.setSuggestionVisible(false);
        this.analytics.logEvent("dismiss_sugestao", null);
        return Unit.INSTANCE;
    }
}
