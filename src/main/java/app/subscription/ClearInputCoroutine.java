/*
 * Coroutine body that resets the search screen in one non-suspending step: it calls
 * searchHistorico with an empty string, sets the passed MutableState to true through
 * ConsultaScreenKt.setBooleanState, and turns the view model's ads-shown and error-shown flags
 * off. LaunchActionFunction starts it for kind 0; invoke creates a fresh copy holding the same
 * view model and state and runs it immediately.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ClearInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final MutableState state;

    public ClearInputCoroutine(MainViewModel mainViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearInputCoroutine(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ClearInputCoroutine coroutine = (ClearInputCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        mainViewModel.searchHistorico("");
        ConsultaScreenKt.setBooleanState(this.state, true);
        mainViewModel.setAdsShown(false);
        mainViewModel.setErrorShown(false);
        return Unit.INSTANCE;
    }
}
