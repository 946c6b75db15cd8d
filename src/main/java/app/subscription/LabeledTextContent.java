/*
 * Composable icon content chosen by an action code: action 0 shows the primary label icon, and any
 * other value shows the secondary one. Each icon's description is a localized string, then a colon
 * and a space, then the prompt's title. Both branches skip drawing when the flags and the composer
 * say nothing needs redrawing.
 */
package app.subscription;

import app.core.Unit;
import app.function.BinaryFunction;
import app.icons.PrimaryLabelIcon;
import app.icons.SecondaryLabelIcon;
import app.material.IconButton;
import app.model.Prompt;
import app.res.StringResources;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.strings.StringConcat;
import app.vector.ImageVector;

public final class LabeledTextContent implements BinaryFunction {
    public final int action;
    public final Prompt label;

    public LabeledTextContent(Prompt prompt, int i) {
        this.action = i;
        this.label = prompt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                // Redraws unless the low two bits of the flags equal 2 and the composer is
                // skipping. For example, flags 6 give 6 & 3 = 2, so a skipping composer jumps to
                // the group end.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ImageVector icon = PrimaryLabelIcon.get();
                    // The description is the resource string, then ': ', then this.label.title,
                    // and the title is read again on every redraw.
                    String text = StringConcat.concat(StringResources.stringResource(2131689904, composer), ": ", this.label.title);
                    IconButton.Icon(icon, text, null, 0L, composer, 0, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // Same layout as action 0, but with the secondary icon and a different string
                    // resource in front of the title.
                    IconButton.Icon(SecondaryLabelIcon.get(), StringConcat.concat(StringResources.stringResource(2131690056, composer2), ": ", this.label.title), null, 0L, composer2, 0, 12);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
