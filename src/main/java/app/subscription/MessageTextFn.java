/*
 * Draws the captured string as a Text whose modifier comes from v_2.f with 16, or jumps to the end
 * of the group when recomposition can be skipped.
 */
package app.subscription;

import app.material.TextComposable;

import app.function.BinaryFunction;

import app.runtime.Composer;
import app.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

// Function that renders the captured text
public final class MessageTextFn implements BinaryFunction {
    public final String text;

    public MessageTextFn(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only if the flags masked with 3 equal 2 and the composer is skipping;
        // for example, flags of 6 mask to 2 and may skip.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            TextComposable.Text(this.text, androidx.compose.foundation.layout.v_2.f(Modifier.Companion.$$INSTANCE, 16), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
