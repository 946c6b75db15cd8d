/*
 * Composable restart block that calls PromptsScreenKt.PromptsContent again. It passes the
 * modifier, the enabled flag, the view model and both callbacks captured when the block was built,
 * plus the composer supplied on each call.
 */
package app.subscription;

import androidx.compose.ui.g_2;

import app.core.Unit;
import app.function.BinaryFunction;
import app.function.UnaryFunction;
import app.runtime.ActionRunner;
import app.runtime.Composer;
import app.viewmodel2.MainViewModel;

public final class ContentWrapper implements BinaryFunction {
    public final int changed;
    public final int changedNext;
    public final boolean enabled;
    public final g_2 modifier;
    public final UnaryFunction onClick;
    public final UnaryFunction onConfirm;
    public final MainViewModel viewModel;

    public ContentWrapper(g_2 modifier, boolean enabled, MainViewModel mainViewModel, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, int changed, int changedNext) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.viewModel = mainViewModel;
        this.onClick = unaryFunction;
        this.onConfirm = unaryFunction2;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer arrives as the first argument. The second argument is only cast to Integer,
        // and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored flags before updateChangedFlags normalises them, so
        // changed 4 becomes 5. changedNext is passed through unchanged.
        int changedFlags = ActionRunner.updateChangedFlags(this.changed | 1);
        PromptsScreenKt.PromptsContent(this.modifier, this.enabled, this.viewModel, this.onClick, this.onConfirm, composer, changedFlags, this.changedNext);
        return Unit.INSTANCE;
    }
}
