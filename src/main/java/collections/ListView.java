/*
 * A list interface plus a default method that returns an offset-based view of the list.
 * SubListView keeps the original source, a start offset and a size. Reads shift the index by the
 * offset, and nested sublists are rebased onto the same source rather than chained, so each lookup
 * reaches the source in one step.
 */
package collections;

import O6.d_2;

import java.util.Collection;
import java.util.List;

public interface ListView<E> extends List<E>, Collection<E>, b7.a_2 {
    default ListView subListView(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    // A read-only window onto a range of the source list.
    final class SubListView<E> extends d_2 implements ListView<E> {
        public final ListView source;
        public final int offset;
        public final int size;

        public SubListView(ListView source, int fromIndex, int toIndex) {
            this.source = source;
            this.offset = fromIndex;
            F0.c_2.c(fromIndex, toIndex, source.size());
            this.size = toIndex - fromIndex;
        }

        @Override
        public final int b() {
            return this.size;
        }

        @Override
        public final Object get(int index) {
            F0.c_2.a(index, this.size);
            return this.source.get(this.offset + index);
        }

        @Override
        public final List subList(int fromIndex, int toIndex) {
            F0.c_2.c(fromIndex, toIndex, this.size);
            ListView listView = this.source;
            int offset = this.offset;
            // For a view with offset 2, subList(1, 3) yields a view over source indices 3 to 5
            // (end exclusive), not a view of a view.
            return new SubListView(listView, fromIndex + offset, offset + toIndex);
        }
    }
}
