/*
 * Mutable counterpart of ListView. Each add, remove and set method returns a MutableListView, and
 * toMutableHolder converts to h_2.
 */
package collections;

import C0.h_2;

import java.util.Collection;

public interface MutableListView<E> extends ListView<E>, Collection<E>, b7.a_2 {
    MutableListView addAt(int index, Object element);

    MutableListView addElement(Object element);

    MutableListView addAllElements(Collection elements);

    MutableListView removeAt(int index);

    MutableListView removeIf(a7.c_2 predicate);

    MutableListView setAt(int index, Object element);

    h_2 toMutableHolder();
}
