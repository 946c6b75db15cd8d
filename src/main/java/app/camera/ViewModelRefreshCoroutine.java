/*
 * A single-step coroutine body whose only work is to start a ClearErrorJob for the captured view
 * model. create copies the view model into a new instance per run, and invoke runs invokeSuspend
 * on that copy at once.
 */
package app.camera;

import app.viewmodel2.ClearErrorJob;
import app.viewmodel2.MainViewModel;

import androidx.lifecycle.Y_2;

public final class ViewModelRefreshCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;

    public ViewModelRefreshCoroutine(MainViewModel mainViewModel, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new ViewModelRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body never suspends, so invoke discards invokeSuspend's result and returns Unit
        // directly.
        ViewModelRefreshCoroutine coroutine = (ViewModelRefreshCoroutine) create((l7.E_2) scope, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        MainViewModel mainViewModel = this.viewModel;
        // launch the job in the view model's scope
        l7.G_2.z(Y_2.j(mainViewModel), null, null, new ClearErrorJob(mainViewModel, null), 3);
        return N6.A_2.a;
    }
}
