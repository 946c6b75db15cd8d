/*
 * Marker interface joining raw Set and Collection with b7.a_2; it adds no members.
 */
package collections;

import java.util.Collection;
import java.util.Set;

public interface SetView<E> extends Set, Collection, b7.a_2 {
}
