/*
 * Zero-argument Kotlin function returning R; q0_2 calls one each measure.
 */
package app.function;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction<R> extends Function0<R> {
	R invoke();
}
