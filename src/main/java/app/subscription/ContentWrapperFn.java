/*
 * Holds every argument of one PromptScreen call so the runtime can replay that call through invoke
 * with a new Composer. Each replay passes the captured values unchanged, and only the
 * changed-flags integer is recomputed.
 */
package app.subscription;

import app.viewmodel2.MainViewModel;

import app.function.BinaryFunction;
import app.function.UnaryFunction;

import androidx.compose.ui.Modifier;

import app.message.HistoryEntry;

import app.runtime.ActionRunner;
import app.runtime.Composer;

import kotlin.Unit;

// Composable que recompone PromptScreen con los argumentos capturados
public final class ContentWrapperFn implements BinaryFunction {
    public final Modifier modifier;
    public final MainViewModel viewModel;
    public final HistoryEntry entry;
    public final UnaryFunction onEntryChange;
    public final boolean enabled;
    public final UnaryFunction onAction;
    /**
     * These are the flags from the original call; invoke sets bit 0 on them before passing them
     * through ActionRunner.updateChangedFlags.
     */
    public final int changedFlags;

    public ContentWrapperFn(Modifier modifier, MainViewModel mainViewModel, HistoryEntry historyEntry, UnaryFunction unaryFunction, boolean z, UnaryFunction unaryFunction2, int i) {
        this.modifier = modifier;
        this.viewModel = mainViewModel;
        this.entry = historyEntry;
        this.onEntryChange = unaryFunction;
        this.enabled = z;
        this.onAction = unaryFunction2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only type-checked and its value is otherwise unused. The
        // forwarded flags are changedFlags with bit 0 set, so 4 becomes 5 before
        // updateChangedFlags.
        int updateChangedFlags = ActionRunner.updateChangedFlags(this.changedFlags | 1);
        PromptScreenKt.PromptScreen(this.modifier, this.viewModel, this.entry, this.onEntryChange, this.enabled, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
