/*
 * Composable that draws the title icon with a localized content description. The icon is tinted
 * with the theme's content color and aligned to the vertical center of its row.
 */
package app.subscription;

import androidx.compose.foundation.layout.A_2;
import androidx.compose.ui.g_2;

import app.core.Unit;
import app.function.BinaryFunction;
import app.icons.TitleIcon;
import app.layout.RowScope;
import app.material.IconButton;
import app.material.MaterialThemeKt;
import app.res.StringResources;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui.Alignment;
import K0.AlignmentVertical;
import app.vector.ImageVector;

public final class TitleText implements BinaryFunction {
    /**
     * The class has no fields, so each call draws the same icon, with only the theme color and the
     * localized string varying.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the low two flag bits equal 2 and the composer is skipping, in which case
        // it jumps to the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVector icon = TitleIcon.get();
            String title = StringResources.stringResource(2131689942, composer);
            long tint = MaterialThemeKt.colorScheme(composer).contentColor;
            g_2.a_2 companion = g_2.a_2.a;
            Alignment.Vertical alignment = AlignmentVertical.Companion.centerVertically;
            // The modifier starts from the empty modifier companion and is center-aligned within
            // RowScope. It is then passed with 18 through A_2.h.
            IconButton.Icon(icon, title, A_2.h(RowScope.INSTANCE.align(companion, alignment), 18), tint, composer, 0, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
