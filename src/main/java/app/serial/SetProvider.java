/*
 * Supplies a set of values through a single getter.
 */
package app.serial;

import java.util.Set;

public interface SetProvider {
    Set getValues();
}
