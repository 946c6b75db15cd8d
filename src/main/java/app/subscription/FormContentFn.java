/*
 * Holds every argument of one QuestionLayouts.QuestionDialog call so the runtime can replay it
 * through invoke with a new Composer. The list, the two enabled flags, the two strings and the two
 * change callbacks are forwarded unchanged.
 */
package app.subscription;

import java.util.List;

import app.function.BinaryFunction;
import app.function.UnaryFunction;

import androidx.compose.ui.Modifier;

import app.runtime.ActionRunner;
import app.runtime.Composer;

import kotlin.Unit;

// Composable que recompone QuestionLayouts.QuestionDialog con los argumentos capturados
public final class FormContentFn implements BinaryFunction {
    public final Modifier modifier;
    public final List items;
    public final boolean firstEnabled;
    public final String firstText;
    public final boolean secondEnabled;
    public final String secondText;
    public final UnaryFunction onFirstChange;
    public final UnaryFunction onSecondChange;
    /**
     * These are the flags from the original call; invoke combines them with bit 0 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    public FormContentFn(Modifier modifier, List list, boolean z, String str, boolean z2, String str2, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, int i2) {
        this.modifier = modifier;
        this.items = list;
        this.firstEnabled = z;
        this.firstText = str;
        this.secondEnabled = z2;
        this.secondText = str2;
        this.onFirstChange = unaryFunction;
        this.onSecondChange = unaryFunction2;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only type-checked. The forwarded flags are changedFlags with bit
        // 0 set, so 6 becomes 7 before the update.
        int updateChangedFlags = ActionRunner.updateChangedFlags(this.changedFlags | 1);
        QuestionLayouts.QuestionDialog(this.modifier, this.items, this.firstEnabled, this.firstText, this.secondEnabled, this.secondText, this.onFirstChange, this.onSecondChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
