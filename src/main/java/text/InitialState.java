/*
 * Shared false ConstantState that StateObserver.a() installs into the holder.
 */
package text;

public abstract class InitialState {
    public static final ConstantState FALSE_STATE = new ConstantState(false);
}
