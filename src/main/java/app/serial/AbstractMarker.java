/*
 * An empty abstract base with no members; subclasses gain only the type.
 */
package app.serial;

public abstract class AbstractMarker {
}
