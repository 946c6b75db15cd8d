/*
 * Coroutine body that stores $fromResume into one slot of the main UiState and, when it is true,
 * logs an "error_app_check_login" event. The state is updated through a compare-and-set loop on
 * the view model's main state flow, so a concurrent writer forces a retry from its newer value.
 * The event, if any, follows the state write.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SyncPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Serves twice: as the value written into the state copy and as the gate for the analytics
     * event.
     */
    public final boolean $fromResume;
    public final MainViewModel viewModel;

    public SyncPurchasesCoroutine(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.$fromResume = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SyncPurchasesCoroutine(continuation, this.viewModel, this.$fromResume);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SyncPurchasesCoroutine) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        MutableStateFlow mainState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The same flow instance is used for both the read and the compareAndSet, which is what
        // makes the retry detect interleaved writes.
        mainState = this.viewModel.getMainState();
        // Retry until the new state is swapped in atomically
        do {
            // The copy is rebuilt from this freshly read value on every pass, so a failed
            // compareAndSet never reuses a stale copy.
            obj2 = mainState.getValue();
        } while (!mainState.compareAndSet(obj2, UiState.copy$default((UiState) obj2, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, this.$fromResume, -1, -1, 31)));
        // Example: $fromResume false only writes false into the state; true writes true and then
        // logs the event once.
        if (this.$fromResume) {
            this.viewModel.logAnalyticsEvent("error_app_check_login");
        }
        return Unit.INSTANCE;
    }
}
