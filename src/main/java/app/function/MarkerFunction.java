/*
 * Kotlin Function marker with no invoke method of its own.
 */
package app.function;

import kotlin.Function;

public interface MarkerFunction extends Function<Object> {
}
