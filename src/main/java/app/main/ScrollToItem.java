/*
 * Carries a scroll target, as an item index and an offset, as a NavigationEvent whose equality,
 * hash and text all depend on both values.
 */
package app.main;

public final class ScrollToItem extends NavigationEvent {
    public final int item;
    public final int offset;

    public ScrollToItem(int item, int offset) {
        this.item = item;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToItem)) {
            return false;
        }
        ScrollToItem scrollToItem = (ScrollToItem) obj;
        int item = this.item;
        if (item != scrollToItem.item) {
            return false;
        }
        return this.offset == scrollToItem.offset;
    }

    @Override
    public final int hashCode() {
        int itemHash = Integer.hashCode(this.item) * 31;
        // Integer.hashCode returns its argument, so item 2 and offset 5 hash to 2 * 31 + 5 = 67.
        return Integer.hashCode(this.offset) + itemHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollToItem(item=");
        sb.append(this.item);
        sb.append(", offset=");
        // For those values the text is ScrollToItem(item=2, offset=5).
        return sb.append(this.offset).append(")").toString();
    }
}
