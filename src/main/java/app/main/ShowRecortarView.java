/*
 * Navigation event carrying one pop flag. Equality, hash and text depend only on that flag, so any
 * two events with the same flag are equal.
 */
package app.main;

public final class ShowRecortarView extends NavigationEvent {
    public final boolean pop;

    public ShowRecortarView(boolean pop) {
        this.pop = pop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowRecortarView)) {
            return false;
        }
        return this.pop == ((ShowRecortarView) obj).pop;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.pop);
    }

    @Override
    public final String toString() {
        return "ShowRecortarView(pop=" + this.pop + ")";
    }
}
