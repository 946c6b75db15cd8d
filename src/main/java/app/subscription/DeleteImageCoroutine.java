/*
 * Coroutine body that calls MainViewModel.refreshItem with 0 and the view model, then logs the
 * "delete_image_question" event through the view model, all without suspending. invoke creates a
 * fresh copy around the same view model and runs it at once.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public DeleteImageCoroutine(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteImageCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        DeleteImageCoroutine coroutine = (DeleteImageCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the view model is touched.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // Refresh comes first; if refreshItem throws, the event is not logged.
        MainViewModel.refreshItem(0, mainViewModel);
        mainViewModel.logAnalyticsEvent("delete_image_question");
        return Unit.INSTANCE;
    }
}
