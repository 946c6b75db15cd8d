/*
 * Turns text shared through an intent's text extra into a shared-content item on the main view
 * model, and logs a shared_text_received event. execute runs the body at once on the caller's
 * thread. Adding the item is left to an AddSharedContent coroutine in the view model's scope.
 */
package app.main;

import app.content.SharedContent;
import app.sharing.SharedContentItem;

import app.viewmodel2.AddSharedContent;
import app.viewmodel2.MainViewModel;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import br.com.velnodor.ajudaai.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SharedTextHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final MainActivity activity;

    public SharedTextHandler(Intent intent, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.activity = activity;
    }

    public SharedTextHandler(Intent intent, MainActivity activity) {
        this(intent, activity, null);
    }

    /** Runs the body at once; it never suspends. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SharedTextHandler(this.intent, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SharedTextHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons listener = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in, so a failed resume never reads the intent.
        ResultKt.throwOnFailure(result);
        String stringExtra = this.intent.getStringExtra("android.intent.extra.TEXT");
        // A missing text extra means nothing is added and no event is logged. An empty string
        // still counts as text and is added.
        if (stringExtra != null) {
            int defaultValue = MainActivity.defaultValue;
            MainActivity mainActivity = this.activity;
            MainViewModel mainViewModel = mainActivity.getMainViewModel();
            // The item carries the text kind and the string, with no bitmap.
            SharedContentItem sharedContentItem = new SharedContentItem(SharedContent.TEXT, stringExtra, null, 4);
            // The launch returns without waiting, so the event below may be logged before the item
            // is in the view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddSharedContent(mainViewModel, sharedContentItem, null));
            mainActivity.getMainViewModel().getFirebaseAnalytics().logEvent("shared_text_received", null);
        }
        return Unit.INSTANCE;
    }
}
