package app.viewmodel2;

import app.ui.state.AnswerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body that stores $enabled in the fifth field of the AnswerState held by the view
 * model's historicoState. It reads the state, builds a copy with the new value through
 * copy$default, and retries compareAndSet until it wins. Unlike its sibling, which targets the
 * fourth field through copy, this body changes a different slot.
 */
public final class UpdateSubscriptionFlagAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Boolean written into the fifth AnswerState argument; captured at construction and copied by
     * create.
     */
    public final boolean $enabled;
    public final MainViewModel viewModel;

    public UpdateSubscriptionFlagAlt(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored and a fresh instance is returned each time.
        return new UpdateSubscriptionFlagAlt(continuation, this.viewModel, this.$enabled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateSubscriptionFlagAlt) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        MutableStateFlow historicoState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Fetched once per run; every pass of the loop reads its current value anew.
        historicoState = this.viewModel.getHistoricoState();
        // Retry until the new state is swapped in atomically
        do {
            // The trailing mask tells copy$default which fields keep their current values instead
            // of the placeholders given here.
            obj2 = historicoState.getValue();
        } while (!historicoState.compareAndSet(obj2, AnswerState.copy$default((AnswerState) obj2, null, null, false, false, this.$enabled, false, null, 111)));
        return Unit.INSTANCE;
    }
}
