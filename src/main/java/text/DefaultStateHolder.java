/*
 * Creates the single StateHolder at class load. Its state is resolved only when r2.h_2.d() is true
 * and is left null otherwise.
 */
package text;

public final class DefaultStateHolder implements StateSource {
    public static final StateSource INSTANCE;

    static {
        StateHolder holder = new StateHolder();
        holder.state = r2.h_2.d() ? holder.resolveState() : null;
        INSTANCE = holder;
    }
}
