/*
 * Holds two flags, both false until the caller's action sets them; NavOptionsBuilder reads them
 * back afterwards.
 */
package app.navigation;

public final class PopUpToBuilder {
    public boolean inclusive;
    public boolean saveState;
}
