package app.drawer;

import app.viewmodel2.MainViewModel;

/**
 * Runs its three steps in a single pass and returns without suspending.
 */
public final class MenuButtonEffect extends T6.j_2 implements a7.e_2 {
    public final MainViewModel state;
    public final a7.a_2 onMenuClick;

    public MenuButtonEffect(MainViewModel state, a7.a_2 onMenuClick, R6.d_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.onMenuClick = onMenuClick;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        // The value is ignored; the new instance shares state and onMenuClick.
        return new MenuButtonEffect(state, onMenuClick, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MenuButtonEffect) create((l7.E_2) coroutineScope, (R6.d_2) continuation)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(value);
        // Restoring is set first, so it is already true when the trigger is tracked and when
        // onMenuClick runs.
        state.setRestoring(true);
        state.trackTrigger("menu_button");
        onMenuClick.invoke();
        return N6.A_2.a;
    }
}
