package app.function;

import base.BaseFunction;

/**
 * Takes no arguments; the result is untyped, so callers cast it.
 */
public interface NullaryFunction extends BaseFunction {
	Object invoke();
}
