/*
 * Four-argument Kotlin function type with Object arguments and result.
 */
package app.function;

import kotlin.jvm.functions.Function4;

public interface QuaternaryFunction extends Function4<Object, Object, Object, Object, Object> {
	Object invoke(Object p1, Object p2, Object p3, Object p4);
}
