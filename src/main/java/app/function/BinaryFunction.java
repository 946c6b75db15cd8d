package app.function;

import base.BaseFunction;

/**
 * Takes two arguments; the result is untyped, so callers cast it.
 */
public interface BinaryFunction extends BaseFunction {
	Object invoke(Object p1, Object p2);
}
