package app.function;

import base.BaseFunction;

/**
 * Takes three arguments; the result is untyped, so callers cast it.
 */
public interface TernaryFunction extends BaseFunction {
	Object invoke(Object p1, Object p2, Object p3);
}
