/*
 * Three-argument Kotlin function type with Object arguments and result.
 */
package app.function;

import kotlin.jvm.functions.Function3;

public interface TernaryFunction extends Function3<Object, Object, Object, Object> {
	Object invoke(Object p1, Object p2, Object p3);
}
