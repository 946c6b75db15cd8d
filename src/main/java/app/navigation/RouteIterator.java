/*
 * Walks the entries of routes.Y by index and allows removal. position holds the last returned
 * index and starts at -1, and canRemove permits one remove after each next.
 */
package app.navigation;

import G2.B_2;
import G2.y_2;

import U.Z_2;
import U.u_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RouteIterator implements Iterator, b7.a_2 {
    public int position;
    public final B_2 routes;
    public boolean canRemove;

    public RouteIterator(B_2 routes) {
        this.routes = routes;
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        // If g() returns 3, this holds for positions -1, 0 and 1.
        return this.position + 1 < this.routes.Y.g();
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemove = true;
        // Pre-increment, so the first call reads index 0.
        return (y_2) this.routes.Y.h(++this.position);
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        Z_2 nodes = this.routes.Y;
        ((y_2) nodes.h(this.position)).b = null;
        int position = this.position;
        Object[] values = nodes.c;
        Object current = values[position];
        Object deleted = u_2.c;
        // mark the slot as deleted and flag the array for later compaction
        if (current != deleted) {
            values[position] = deleted;
            nodes.a = true;
        }

        // Stepping back means the next call to next() reads the removed index again; clearing
        // canRemove makes a second remove throw IllegalStateException.
        --this.position;
        this.canRemove = false;
    }
}
