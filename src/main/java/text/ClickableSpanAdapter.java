/*
 * Bridges a t1.j_2 link to Android's ClickableSpan. On click it asks the link for its listener via
 * a() and, when one exists, hands the link to it. The clicked View is ignored.
 */
package text;

import android.text.style.ClickableSpan;
import android.view.View;

final class ClickableSpanAdapter extends ClickableSpan {
    public final t1.j_2 callback;

    public ClickableSpanAdapter(t1.j_2 callback) {
        this.callback = callback;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        t1.j_2 link = this.callback;
        t1.k listener = link.a();
        if (listener != null) {
            listener.a(link);
        }
    }
}
