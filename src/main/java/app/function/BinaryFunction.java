/*
 * Two-argument Kotlin function type with Object arguments and result.
 */
package app.function;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
	Object invoke(Object p1, Object p2);
}
