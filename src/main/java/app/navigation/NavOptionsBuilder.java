/*
 * Collects pop-up settings for a navigation action. popUpToId and popUpToRoute each record their
 * target and reset inclusive. They then run the caller's action on a fresh PopUpToBuilder and copy
 * back its two flags, so the latest action's settings replace any earlier ones.
 */
package app.navigation;

import G2.G_2;

import app.function.Function1;

import j7.j_2;

public final class NavOptionsBuilder {
    public String popUpToRoute;
    public boolean launchSingleTop;
    public boolean restoreState;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;
    public int popUpToId;
    public final G_2 navOptions;

    public NavOptionsBuilder() {
        G_2 options = new G_2();
        // Fields c, g and h of the G_2 and popUpToId all start at -1, the same value popUpToRoute
        // writes into popUpToId.
        options.c = -1;
        options.g = -1;
        options.h = -1;
        this.navOptions = options;
        this.popUpToId = -1;
    }

    public final void popUpToId(int id, Function1 popUpToAction) {
        this.popUpToId = id;
        this.popUpToInclusive = false;
        PopUpToBuilder builder = new PopUpToBuilder();
        popUpToAction.invoke(builder);
        this.popUpToInclusive = builder.inclusive;
        this.popUpToSaveState = builder.saveState;
    }

    public final void popUpToRoute(String route, Function1 popUpToAction) {
        // The route is rejected with IllegalArgumentException when j_2.R returns true, and no
        // field changes.
        if (j_2.R(route)) {
            throw new IllegalArgumentException("Cannot pop up to an empty route");
        } else {
            this.popUpToRoute = route;
            // Choosing a route puts popUpToId back to -1.
            this.popUpToId = -1;
            this.popUpToInclusive = false;
            PopUpToBuilder builder = new PopUpToBuilder();
            popUpToAction.invoke(builder);
            this.popUpToInclusive = builder.inclusive;
            this.popUpToSaveState = builder.saveState;
        }
    }
}
