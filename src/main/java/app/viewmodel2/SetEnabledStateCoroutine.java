/*
 * Sets the enabled flag of the view model's ConfigState through a read, copy and retry loop on the
 * flow from get_configStateFlow. invoke runs a fresh instance from create, and invokeSuspend
 * returns N6.A_2.a when done.
 */
package app.viewmodel2;

import app.ui.tooltip.ConfigState;

public final class SetEnabledStateCoroutine extends T6.j_2 implements a7.e_2 {

    public final MainViewModel viewModel;
    public final boolean enabled;

    public SetEnabledStateCoroutine(R6.d_2 continuation, MainViewModel viewModel, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new SetEnabledStateCoroutine(continuation, this.viewModel, this.enabled);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetEnabledStateCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        o7.d0_2 mutableStateFlow = (o7.d0_2) viewModel.get_configStateFlow();
        Object value;
        Object copy;
        // Each pass rereads the value and builds a new copy; the loop ends only when i(value,
        // copy) returns true for that pair.
        do {
            value = mutableStateFlow.getValue();
            copy = ConfigState.copy((ConfigState) value, false, false, false, enabled, false, 23);
        } while (!mutableStateFlow.i(value, copy));
        return N6.A_2.a;
    }
}
