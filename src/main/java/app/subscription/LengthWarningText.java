/*
 * Composable text that shows the current text state, or a formatted warning once the history
 * entry's text is longer than 500 characters. The two branches sit in separate composer groups
 * with distinct keys. Switching between them therefore replaces one subtree with the other instead
 * of reusing it.
 */
package app.subscription;

import app.core.Unit;
import app.function.BinaryFunction;
import app.material.TextComposable;
import app.res.StringResources;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.MutableState;
import app.text.HistoryEntry;

public final class LengthWarningText implements BinaryFunction {
    public final HistoryEntry state;
    public final MutableState textState;

    public LengthWarningText(HistoryEntry historyEntry, MutableState mutableState) {
        this.state = historyEntry;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Runs the body unless the low two flag bits equal 2 and the composer is skipping, in
        // which case it jumps to the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            HistoryEntry historyEntry = this.state;
            // Past 500 characters a warning with the limit and the current length replaces the normal text
            if (historyEntry.content.text.length() > 500) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(-1336302582);
                // The limit and the current length are passed as strings, so a 512-character text
                // formats with '500' and '512'.
                TextComposable.Text(StringResources.formattedStringResource(2131689964, new Object[]{"500", String.valueOf(historyEntry.content.text.length())}, composerImpl), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                composerImpl.endGroup(false);
            } else {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(-1335917345);
                // At 500 characters or fewer, the text comes from textState, which must hold a
                // String or the cast fails.
                TextComposable.Text((String) this.textState.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 131070);
                composerImpl.endGroup(false);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
