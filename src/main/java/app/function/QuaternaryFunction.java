package app.function;

import base.BaseFunction;

/**
 * Takes four arguments; the result is untyped, so callers cast it.
 */
public interface QuaternaryFunction extends BaseFunction {
	Object invoke(Object p1, Object p2, Object p3, Object p4);
}
