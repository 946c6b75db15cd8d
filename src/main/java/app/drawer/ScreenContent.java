/*
 * Composable content callback that stores every argument needed by AuthDrawerKt.AuthDrawer. When
 * invoked with a composer, it forwards them unchanged apart from the flags. The six
 * TabNavigationAction values reach AuthDrawer in the same order they were given to the
 * constructor, whatever their field names suggest.
 */
package app.drawer;

import app.tabs.TabNavigationAction;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;
import y0.R0_2;

public final class ScreenContent implements a7.e_2 {
    public final MainViewModel state;
    public final AuthViewModel store;
    public final TabNavigationAction topItem;
    public final TabNavigationAction header;
    public final TabNavigationAction footer;
    public final TabNavigationAction leftItem;
    public final TabNavigationAction rightItem;
    public final TabNavigationAction bottomItem;
    public final a7.a_2 onClick;
    /**
     * Integer flags supplied by the caller; invoke sets their lowest bit before passing them on.
     */
    public final int flags;

    public ScreenContent(MainViewModel mainViewModel, AuthViewModel store, TabNavigationAction navigationAction, TabNavigationAction navigationAction2, TabNavigationAction navigationAction3, TabNavigationAction navigationAction4, TabNavigationAction navigationAction5, TabNavigationAction navigationAction6, a7.a_2 nullaryFunction, int i) {
        this.state = mainViewModel;
        this.store = store;
        this.topItem = navigationAction;
        this.header = navigationAction2;
        this.footer = navigationAction3;
        this.leftItem = navigationAction4;
        this.rightItem = navigationAction5;
        this.bottomItem = navigationAction6;
        this.onClick = nullaryFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object value, Object unused) {
        y0.l_2 composer = (y0.l_2) value;
        ((Integer) unused).getClass();
        // This forces bit 0 on: flags 0 becomes 1 and flags 6 becomes 7, while an odd value such
        // as 5 stays 5. The result goes through R0_2.a before it reaches AuthDrawer.
        int i = this.flags | 1;

        AuthDrawerKt.AuthDrawer(
                this.state,
                this.store,
                this.topItem,
                this.header,
                this.footer,
                this.leftItem,
                this.rightItem,
                this.bottomItem,
                this.onClick,
                composer,
                R0_2.a(i)
        );
        return N6.A_2.a;
    }
}
