/*
 * Coroutine body that records a ViewModelActionSupplier as the view model's onFailureCallback.
 * create copies both references into a new instance, and invoke runs that instance's invokeSuspend
 * at once. invokeSuspend does the assignment and returns N6.A_2.a.
 */
package app.viewmodel2;

public final class AssignStateCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final ViewModelActionSupplier stateProvider;

    public AssignStateCoroutine(MainViewModel viewModel, ViewModelActionSupplier stateProvider, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.stateProvider = stateProvider;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        ViewModelActionSupplier stateProvider = this.stateProvider;
        return new AssignStateCoroutine(this.viewModel, stateProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AssignStateCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        ViewModelActionSupplier stateProvider = this.stateProvider;
        // A plain field write: a later run replaces any supplier stored before, with no
        // comparison.
        this.viewModel.onFailureCallback = stateProvider;
        return N6.A_2.a;
    }
}
