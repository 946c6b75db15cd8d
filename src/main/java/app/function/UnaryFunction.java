package app.function;

import base.BaseFunction;

/**
 * Takes one argument; the result is untyped, so callers cast it.
 */
public interface UnaryFunction extends BaseFunction {
	Object invoke(Object p1);
}
