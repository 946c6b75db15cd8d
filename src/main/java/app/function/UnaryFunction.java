/*
 * One-argument Kotlin function type with Object argument and result.
 */
package app.function;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
	Object invoke(Object p1);
}
