/*
 * Switches the ProfileSection stored in MainViewModel's main UiState to the captured $screen.
 * create and invoke clone the lambda and run it. invokeSuspend applies the change through a
 * compareAndSet loop, so it does not undo changes made by concurrent main-state writers.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.main.UiState;
import app.subscription.ProfileSection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetScreenUpdate extends SuspendLambda implements BinaryFunction {

    public final MainViewModel this$0;
    /**
     * The section written into the state; it is fixed at construction.
     */
    public final ProfileSection $screen;

    public SetScreenUpdate(MainViewModel mainViewModel, ProfileSection profileSection, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$screen = profileSection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetScreenUpdate(this.this$0, this.$screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetScreenUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getMainState();
        Object value;
        // $screen is the twentieth value passed to the copy, and the trailing numbers are
        // -4194305, -1, 63; every other argument is false, null or zero. The loop retries until
        // the snapshot it copied is still current.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, this.$screen, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -4194305, -1, 63)));
        return Unit.INSTANCE;
    }
}
