/*
 * Coroutine body that aligns a premium-related slot of the main UiState with $isPremium and logs
 * "dialog_ad_show" when it raises that slot. It reads the current state from the view model's main
 * state flow, builds a copy with the new value, and swaps it in with a compare-and-set loop.
 * Logging happens only on the raising path and only after the swap succeeds.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LogDialogAdShow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch: true may raise the slot and log, false always writes false into the same
     * slot.
     */
    public final boolean $isPremium;
    /**
     * Source of both the main state flow and the analytics instance used by the body.
     */
    public final MainViewModel viewModel;

    public LogDialogAdShow(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.$isPremium = z;
        this.viewModel = mainViewModel;
    }

    /**
     * The scope argument is ignored; only the captured view model and flag are carried into the
     * new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LogDialogAdShow(continuation, this.viewModel, this.$isPremium);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogDialogAdShow) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        MutableStateFlow mainState;
        Object obj3;
        MutableStateFlow mainState2;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: $isPremium true and state.isPremium() false writes true and logs once;
        // $isPremium true with isPremium() already true does nothing and returns Unit.
        if (this.$isPremium) {
            if (!((UiState) this.viewModel.getMainState().getValue()).isPremium()) {
                mainState2 = this.viewModel.getMainState();
                // Retry until the new state is swapped in atomically
                do {
                    // Re-reads the value each pass so the copy is built from whatever another
                    // writer last stored, not from a stale snapshot.
                    obj3 = mainState2.getValue();
                } while (!mainState2.compareAndSet(obj3, UiState.copy$default((UiState) obj3, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, true, false, false, false, false, false, false, false, false, -1, -536870913, 63)));
                // The event is sent after the loop, so it is never logged for a write that did not
                // land.
                this.viewModel.getFirebaseAnalytics().logEvent("dialog_ad_show", null);
            }
        } else {
            // No premium check here: the false value is written even when the slot already holds
            // false, and no event is logged.
            mainState = this.viewModel.getMainState();
            do {
                obj2 = mainState.getValue();
            } while (!mainState.compareAndSet(obj2, UiState.copy$default((UiState) obj2, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -536870913, 63)));
        }
        return Unit.INSTANCE;
    }
}
