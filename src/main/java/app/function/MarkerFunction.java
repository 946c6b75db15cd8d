package app.function;

import base.BaseFunction;

/**
 * Declares no method of its own; it only extends BaseFunction.
 */
public interface MarkerFunction extends BaseFunction {
}
