/*
 * Chain of value snapshots in which each tracker records its source's value at construction.
 * hasChanged is true if this source or any earlier one in the chain now returns a different
 * object.
 */
package text;

import app.fonts.W_2;

final class ChangeTracker {
    public final ChangeTracker previous;
    public final Object snapshot;
    public final W_2 source;

    public ChangeTracker(W_2 source, ChangeTracker previous) {
        this.source = source;
        this.previous = previous;
        this.snapshot = source.getValue();
    }

    public final boolean hasChanged() {
        // The comparison is by reference, so an equal but newly created value still counts as
        // changed.
        if (this.source.getValue() != this.snapshot) {
            return true;
        }
        ChangeTracker changeTracker = this.previous;
        return changeTracker != null && changeTracker.hasChanged();
    }
}
