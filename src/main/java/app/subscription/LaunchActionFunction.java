/*
 * Zero-argument callback that starts one of two coroutines on the stored scope and returns Unit
 * without waiting for it. The choice between them is fixed at construction by kind and never
 * changes afterwards.
 */
package app.subscription;

import app.paywall.LoginCompletionEffect;
import app.viewmodel2.MainViewModel;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 0 launches ClearInputCoroutine. Every other kind hands over LoginCompletionEffect
 * instead. Both receive the same viewModel and state and use scope.
 */
public final class LaunchActionFunction implements Function0<Object> {
    /**
     * Only 0 is matched explicitly; any other value, such as 1 or -3, takes the default branch.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final MainViewModel viewModel;
    public final MutableState state;

    /**
     * The selector comes last in the argument list, after scope, view model and state.
     */
    public LaunchActionFunction(CoroutineScope coroutineScope, MainViewModel mainViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                MainViewModel mainViewModel = this.viewModel;
                CoroutineScope coroutineScope = this.scope;
                // Built with a null continuation; launch binds it through
                // ClearInputCoroutine.create.
                ClearInputCoroutine clearInput = new ClearInputCoroutine(mainViewModel, mutableState, null);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, clearInput);
                return unit;
            default:
                MutableState mutableState2 = this.state;
                MainViewModel mainViewModel2 = this.viewModel;
                CoroutineScope coroutineScope2 = this.scope;
                LoginCompletionEffect loginCompletion = new LoginCompletionEffect(mainViewModel2, mutableState2);
                // The returned Job is discarded in both branches, so the caller cannot cancel or
                // join the started coroutine from here.
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loginCompletion);
                return unit;
        }
    }
}
