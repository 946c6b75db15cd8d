package app.drawer;

import app.viewmodel2.MainViewModel;

/**
 * Coroutine block for the permanent drawer button. It never suspends and always returns N6.A_2.a.
 */
public final class DrawerButtonSetup extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;

    public DrawerButtonSetup(MainViewModel viewModel, R6.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new DrawerButtonSetup($viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh block and ignores what invokeSuspend returns.
        DrawerButtonSetup block = (DrawerButtonSetup) create((l7.E_2) scope, (R6.d_2) continuation);
        N6.A_2 unit = N6.A_2.a;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        // Restoring is flagged before the trigger is tracked, in one uninterrupted step.
        $viewModel.setRestoring(true);
        $viewModel.trackTrigger("permanent_drawer_button");
        return N6.A_2.a;
    }
}
