/*
 * Wraps one Android DragEvent in a public final field that is set at construction.
 */
package drag;

import android.view.DragEvent;

public final class DragEventWrapper {
    public final DragEvent event;

    public DragEventWrapper(DragEvent event) {
        this.event = event;
    }
}
