/*
 * Suspend lambda that calls openHistoricoItem on the captured MainViewModel with
 * DrawerSection.HISTORICO. create makes a copy bound to a new continuation, and invoke runs that
 * copy with Unit as the resume value, so every run starts at the top. The body has no suspension
 * point: it rethrows a failure, makes the call and returns Unit.
 */
package app.ui.history;

import app.tabs.DrawerSection;
import app.viewmodel2.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HistoricoSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public HistoricoSelectCoroutine(MainViewModel viewModel2, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HistoricoSelectCoroutine(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoricoSelectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result stops here, before the view model is touched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.openHistoricoItem(DrawerSection.HISTORICO);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
